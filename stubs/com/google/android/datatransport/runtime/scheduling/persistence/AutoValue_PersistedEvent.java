package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/** Stand-in: the stored event's value class. */
public final class AutoValue_PersistedEvent extends PersistedEvent {
    private final long id;
    private final TransportContext context;
    private final EventInternal event;

    /**
     * Accepts a null context or event, where the generated AutoValue class throws
     * NullPointerException.
     */
    public AutoValue_PersistedEvent(long id, TransportContext context, EventInternal event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public EventInternal getEvent() {
        return event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public TransportContext getTransportContext() {
        return context;
    }
}
