/*
 * Pair type with no stored fields. toString always yields the text "Pair{null null}" and hashCode
 * always returns 0. equals rejects any object that is not a Pair and settles the rest through
 * Equality.areEqual called on nulls.
 */
package util;

public final class Pair<F, S> {

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        pair.getClass();
        if (!Equality.areEqual(null, null)) {
            return false;
        }
        pair.getClass();
        return Equality.areEqual(null, null);
    }

    @Override
    public final String toString() {
        StringBuilder e = new StringBuilder("Pair{");
        e.append((Object) null);
        e.append(" ");
        e.append((Object) null);
        e.append("}");
        return e.toString();
    }

    @Override
    public final int hashCode() {
        return 0 ^ 0;
    }
}
