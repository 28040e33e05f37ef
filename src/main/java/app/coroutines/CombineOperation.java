/*
 * Fold step used when two contexts are added together. Each element of the right-hand context is
 * merged into the accumulated left one, which replaces any element with the same key and keeps an
 * interceptor as the outermost element.
 */
package app.coroutines;

import app.coroutines.CoroutineContext.Element;
import functions.BinaryOperation;
import internal.ArityFunction;
import kotlin.jvm.internal.Intrinsics;

public final class CombineOperation extends ArityFunction implements BinaryOperation {
    public static final CombineOperation INSTANCE = new CombineOperation();

    public CombineOperation() {
        super(2);
    }

    // Adds the element to the accumulated context; an interceptor found there is put in front.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineContext coroutineContext = (CoroutineContext) obj;
        Element element = (Element) obj2;
        Intrinsics.checkNotNullParameter(coroutineContext, "acc");
        Intrinsics.checkNotNullParameter(element, "element");
        // Removing the element's key first means that an element with an equal key already in the
        // accumulator is replaced, not duplicated.
        CoroutineContext minusKey = coroutineContext.minusKey(element.getKey());
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        // If the key removal emptied the accumulator, the element alone is the result, so no
        // combined node ever wraps the empty context.
        if (minusKey == emptyContext) {
            return element;
        }
        int i = Interceptor.defaultValue;
        Interceptor.InterceptorKey key = Interceptor.InterceptorKey.instance;
        Interceptor interceptor = minusKey.get(key);
        if (interceptor == null) {
            return new CombinedContext(element, minusKey);
        }
        CoroutineContext minusKey2 = minusKey.minusKey(key);
        if (minusKey2 == emptyContext) {
            return new CombinedContext(interceptor, element);
        }
        return new CombinedContext(interceptor, new CombinedContext(element, minusKey2));
    }

}
