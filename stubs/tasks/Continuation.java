package tasks;

/** Stand-in: what runs once a report's enqueue task has finished. */
public interface Continuation {
    Object onReportEnqueued(Task task);
}
