package flow;

/** Told when a flow starts and when it has finished. */
public interface FlowListener {
    void onStarted();

    void onFinished();
}
