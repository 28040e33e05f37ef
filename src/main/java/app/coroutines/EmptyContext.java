/*
 * Singleton context with no elements. fold returns the initial value untouched, get finds nothing,
 * minusKey returns itself and plus returns the other context, so it acts as the identity when
 * contexts are combined; other code recognises it by reference against INSTANCE.
 */
package app.coroutines;

import java.io.Serializable;

import functions.BinaryOperation;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final <R> R fold(R r, BinaryOperation<? super R, ? super Element, ? extends R> binaryOperation) {
        return r;
    }

    @Override
    public final <E extends Element> E get(Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final CoroutineContext minusKey(Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        return coroutineContext;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public final int hashCode() {
        // Every call returns hash 0, and equals is not overridden, so equality is by identity.
        return 0;
    }
}
