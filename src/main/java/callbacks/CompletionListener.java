package callbacks;

/** Told when a step has finished (the ads SDK's initialization, for one). */
public interface CompletionListener {
    void onComplete();
}
