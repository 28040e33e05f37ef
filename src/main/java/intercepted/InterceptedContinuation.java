package intercepted;

/** The continuation an interceptor hands back, under this name. */
public interface InterceptedContinuation<T> extends app.coroutines.Continuation<T> {
}
