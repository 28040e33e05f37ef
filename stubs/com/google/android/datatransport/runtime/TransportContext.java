package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

/** Stand-in: the context events are stored and loaded under, a backend name and a priority. */
public final class TransportContext {
    public final String backendName;
    public final Priority priority;

    public TransportContext(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public Priority getPriority() {
        return priority;
    }

    /** The same backend with another priority. */
    public TransportContext withPriority(Priority priority) {
        return new TransportContext(backendName, priority);
    }
}
