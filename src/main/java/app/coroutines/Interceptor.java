/*
 * Context element that wraps a continuation in an intercepted one and is later told to release it.
 * Its single shared key lets the combine step find it and place it first.
 */
package app.coroutines;

import continuations.CoroutineContinuation;
import app.coroutines.CoroutineContext.Element;
import app.coroutines.CoroutineContext.Key;
import intercepted.InterceptedContinuation;

public interface Interceptor extends Element {
    int defaultValue = 0;

    InterceptedContinuation interceptContinuation(CoroutineContinuation continuation);

    void releaseInterceptedContinuation(Continuation<?> continuation);

    final class InterceptorKey implements Key<Interceptor> {
        public static final InterceptorKey instance = new InterceptorKey();
    }
}
