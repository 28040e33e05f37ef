/*
 * Loads one batch of persisted transport events from SQLite and attaches their stored metadata. It
 * reads events for the context's own priority first, then fills any room left in the batch from
 * the other priorities in enum order. It builds an "event_id IN (...)" clause over the loaded ids,
 * reads matching event_metadata rows into a map through MetadataRowReader, and rebuilds each event
 * that has metadata so the metadata is added to its payload. The result is the list of events,
 * capped at the configured load batch size.
 */
package app.util;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.AutoValue_PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.MetadataRowReader;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

public final class EventLoader implements q7.d_2, SQLiteEventStore.Function {
    public final Object eventStore;
    public final Object eventContext;

    public EventLoader(Object eventStore, Object eventContext) {
        this.eventStore = eventStore;
        this.eventContext = eventContext;
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteEventStore store = (SQLiteEventStore) this.eventStore;
        TransportContext context = (TransportContext) this.eventContext;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // The context's own priority gets the whole batch first; the loop below only tops up what
        // is left.
        ArrayList events = store.loadEvents(database, context, store.config.getLoadBatchSize());
        for (Priority level : Priority.values()) {
            if (level != context.getPriority()) {
                // Room left in the batch, for example a batch size of 200 with 150 already loaded
                // leaves 50 for the next priority. Once it reaches zero the remaining priorities
                // are skipped.
                int remaining = store.config.getLoadBatchSize() - events.size();
                if (remaining <= 0) {
                    break;
                }
                events.addAll(store.loadEvents(database, context.withPriority(level), remaining));
            }
        }
        HashMap map = new HashMap();
        StringBuilder builder = new StringBuilder("event_id");
        builder.append(" IN (");
        // Joins the ids with commas and no trailing comma, so ids 3 and 7 give "event_id IN
        // (3,7)".
        for (int i = 0; i < events.size(); i = i + 1) {
            builder.append(((PersistedEvent) events.get(i)).getId());
            if (i < events.size() - 1) {
                builder.append(',');
            }
        }
        builder.append(')');
        // The reader fills the map keyed by event id, each value being the set of that event's
        // metadata entries.
        SQLiteEventStore.tryWithCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, builder.toString(), null, null, null, null), new MetadataRowReader(map));
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            PersistedEvent event = (PersistedEvent) iterator.next();
            // Events without metadata rows are left unchanged in the list.
            if (map.containsKey(event.getId())) {
                EventInternal.Builder eventBuilder = event.getEvent().toBuilder();
                for (SQLiteEventStore.Metadata metadata : (Set<SQLiteEventStore.Metadata>) map.get(event.getId())) {
                    eventBuilder.addMetadata(metadata.key, metadata.value);
                }
                // Replaces the element in place through the iterator, keeping order and list size
                // while swapping in the event rebuilt with its metadata.
                iterator.set(new AutoValue_PersistedEvent(event.getId(), event.getTransportContext(), eventBuilder.build()));
            }
        }
        return events;
    }
}
