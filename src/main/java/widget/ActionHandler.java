package widget;

/** Runs the action of the control it is attached to. */
public interface ActionHandler {
    void performAction();
}
