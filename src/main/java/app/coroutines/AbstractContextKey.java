/*
 * Key for an element type that specialises a base element type. It carries a function that turns a
 * general element into the specific one, and it remembers the outermost base key through any chain
 * of such keys.
 */
package app.coroutines;

import app.coroutines.CoroutineContext.Element;
import app.coroutines.CoroutineContext.Key;
import functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextKey<B extends Element, E extends B> implements Key<E> {
    public final Function1<Element, E> transformer;
    public final Key<?> topKey;

    public AbstractContextKey(Key<B> key, Function1<? super Element, ? extends E> function1) {
        Intrinsics.checkNotNullParameter(key, "baseKey");
        this.transformer = (Function1<Element, E>) (Function1) function1;
        // Nested keys all resolve to the outermost base key.
        this.topKey = key instanceof AbstractContextKey ? ((AbstractContextKey) key).topKey : key;
    }

    /**
     * Throws on a null element, then returns whatever the stored function yields; the result for
     * an element of another kind depends entirely on that function.
     */
    public final E transform(Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return this.transformer.invoke(element);
    }
}
