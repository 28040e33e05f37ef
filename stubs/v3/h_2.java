package v3;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Stand-in: an event and its metadata (name to value), rebuilt through its builder. */
public final class h_2 {
    public final Map<String, String> metadata;

    h_2(Map<String, String> metadata) {
        this.metadata = Collections.unmodifiableMap(new HashMap<>(metadata));
    }

    /** A builder holding this event's metadata. */
    public a_2 i() {
        return new a_2(metadata);
    }

    public static final class a_2 {
        private final Map<String, String> metadata;

        public a_2() {
            this(Collections.emptyMap());
        }

        a_2(Map<String, String> metadata) {
            this.metadata = new HashMap<>(metadata);
        }

        /** Adds one metadata entry. */
        public a_2 a(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        /** Builds the event. */
        public h_2 b() {
            return new h_2(metadata);
        }
    }
}
