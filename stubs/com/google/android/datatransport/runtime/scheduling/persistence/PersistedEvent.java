package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/** Stand-in: an event as stored, with its row id and context. */
public abstract class PersistedEvent {
    public abstract EventInternal getEvent();

    /** The row id. */
    public abstract long getId();

    public abstract TransportContext getTransportContext();
}
