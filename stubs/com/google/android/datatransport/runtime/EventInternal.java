package com.google.android.datatransport.runtime;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Stand-in: an event and its metadata (name to value), rebuilt through its builder. */
public final class EventInternal {
    public final Map<String, String> metadata;

    EventInternal(Map<String, String> metadata) {
        this.metadata = Collections.unmodifiableMap(new HashMap<>(metadata));
    }

    /** A builder holding this event's metadata. */
    public Builder toBuilder() {
        return new Builder(metadata);
    }

    public static final class Builder {
        private final Map<String, String> metadata;

        public Builder() {
            this(Collections.emptyMap());
        }

        Builder(Map<String, String> metadata) {
            this.metadata = new HashMap<>(metadata);
        }

        public Builder addMetadata(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        /**
         * Here build needs no transport name, payload or times; the library's builder throws
         * IllegalStateException when they are unset.
         */
        public EventInternal build() {
            return new EventInternal(metadata);
        }
    }
}
