package continuations;

/** The continuation an interceptor is handed, under this name. */
public interface CoroutineContinuation<T> extends app.coroutines.Continuation<T> {
}
