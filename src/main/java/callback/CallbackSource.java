package callback;

/**
 * Something that reports a result to its listener.
 */
public interface CallbackSource {
    interface Listener {
        void onResult(CallbackResult result);
    }
}
