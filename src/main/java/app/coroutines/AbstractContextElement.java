/*
 * Gives a single context element the behaviour of a whole context that holds only itself. Lookups
 * and removals compare the requested key with its own, fold applies the operation once to this
 * element, and plus merges through the shared combine step in ContextOps. Subclasses only supply
 * the key.
 */
package app.coroutines;

import app.coroutines.CoroutineContext.Element;
import app.coroutines.CoroutineContext.Key;
import functions.BinaryOperation;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements Element {
    private final Key<?> key;

    public AbstractContextElement(Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public Key<?> getKey() {
        return this.key;
    }

    @Override
    public <R> R fold(R r, BinaryOperation<? super R, ? super Element, ? extends R> binaryOperation) {
        Intrinsics.checkNotNullParameter(binaryOperation, "operation");
        // A lone element folds as a one-item context, so the operation runs exactly once, with the
        // initial value and this element.
        return binaryOperation.invoke(r, this);
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        return ElementOps.getElement(this, key);
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        return ElementOps.removeKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        return ContextOps.plusContexts(this, coroutineContext);
    }
}
