package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.ArrayList;

/**
 * Stand-in: the event store over an SQLite database with the tables events (_id, backend_name,
 * priority) and event_metadata (event_id, name, value).
 */
public final class SQLiteEventStore {
    public final EventStoreConfig config;

    public SQLiteEventStore(EventStoreConfig config) {
        this.config = config;
    }

    /** Up to limit events of the context's backend and priority, oldest first. */
    public ArrayList<PersistedEvent> loadEvents(SQLiteDatabase database, TransportContext context, int limit) {
        ArrayList<PersistedEvent> events = new ArrayList<>();
        Cursor cursor = database.rawQuery(
                "SELECT _id FROM events WHERE backend_name = ? AND priority = ? ORDER BY _id LIMIT ?",
                new String[]{context.backendName, String.valueOf(context.getPriority().ordinal()), String.valueOf(limit)});
        tryWithCursor(cursor, obj -> {
            while (cursor.moveToNext()) {
                events.add(new AutoValue_PersistedEvent(cursor.getLong(0), context, new EventInternal.Builder().build()));
            }
            return null;
        });
        return events;
    }

    /** Applies fn to the cursor and closes it. */
    public static Object tryWithCursor(Cursor cursor, Function fn) {
        try {
            return fn.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface Function {
        Object apply(Object obj);
    }

    /** One metadata entry: name and value. */
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /** The store's settings: the most events one load returns. */
    public static final class EventStoreConfig {
        private final int loadBatchSize;

        public EventStoreConfig(int loadBatchSize) {
            this.loadBatchSize = loadBatchSize;
        }

        public int getLoadBatchSize() {
            return loadBatchSize;
        }
    }
}
