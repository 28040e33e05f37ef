package intercepted;

/** Stand-in: the continuation an interceptor hands back, under this name. */
public interface InterceptedContinuation<T> extends app.coroutines.Continuation<T> {
}
