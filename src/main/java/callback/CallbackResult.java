package callback;

/**
 * The result a CallbackSource reports.
 */
public interface CallbackResult {
}
