package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in: reads metadata rows (event_id, name, value) into a map of event id to its entries. */
public final class MetadataRowReader implements SQLiteEventStore.Function {
    private final Map<Long, Set<SQLiteEventStore.Metadata>> map;

    public MetadataRowReader(Map map) {
        this.map = map;
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            Set<SQLiteEventStore.Metadata> entries = map.get(eventId);
            if (entries == null) {
                entries = new HashSet<>();
                map.put(eventId, entries);
            }
            entries.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
