/*
 * Declares a context as a set of elements looked up by key, in which every single element is
 * itself a context of one. ElementOps gives the one-element answers for get and minusKey by
 * comparing keys with equals, and ContextOps builds plus on top of fold with the shared combine
 * step.
 */
package app.coroutines;

import functions.BinaryOperation;
import kotlin.jvm.internal.Intrinsics;

public interface CoroutineContext {

    <R> R fold(R r, BinaryOperation<? super R, ? super Element, ? extends R> binaryOperation);

    <E extends Element> E get(Key<E> key);

    CoroutineContext minusKey(Key<?> key);

    CoroutineContext plus(CoroutineContext coroutineContext);

    interface Key<E extends Element> {
    }

    interface Element extends CoroutineContext {
        @Override
        <E extends Element> E get(Key<E> key);

        Key<?> getKey();

        final class ElementOps {
            public static <E extends Element> E getElement(Element element, Key<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Keys are compared with equals on the element's own key, and on a match the
                // element is cast to the caller's type unchecked.
                if (Intrinsics.areEqual(element.getKey(), key)) {
                    return (E) element;
                }
                return null;
            }

            public static CoroutineContext removeKey(Element element, Key<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                // Removing the only key leaves the shared empty context, which callers detect by
                // reference.
                return Intrinsics.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
            }
        }
    }

    final class ContextOps {
        public static CoroutineContext plusContexts(CoroutineContext _this, CoroutineContext coroutineContext) {
            Intrinsics.checkNotNullParameter(coroutineContext, "context");
            // Adding the empty context returns the receiver unchanged; otherwise the right side is
            // folded element by element into an accumulator that starts as the receiver.
            return coroutineContext != EmptyContext.INSTANCE ? (CoroutineContext) coroutineContext.fold(_this, CombineOperation.INSTANCE) : _this;
        }
    }
}
