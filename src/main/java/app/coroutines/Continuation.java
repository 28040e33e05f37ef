package app.coroutines;

/**
 * A suspended computation's continuation, as an interceptor receives and releases it.
 */
public interface Continuation<T> {
}
