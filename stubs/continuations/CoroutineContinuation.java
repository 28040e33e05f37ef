package continuations;

/** Stand-in: the continuation an interceptor is handed, under this name. */
public interface CoroutineContinuation<T> extends app.coroutines.Continuation<T> {
}
