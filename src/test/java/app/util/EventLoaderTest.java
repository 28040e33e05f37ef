/*
 * Runs EventLoader against an in-memory SQLite database holding just an events table and an
 * event_metadata table, and checks which events it returns for a transport context and in what
 * order. Rows are inserted directly by the event and metadata helpers. load builds a fresh
 * SQLiteEventStore whose config carries the row limit, and ids reduces the result to event ids for
 * comparison.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventLoaderTest {
    private SQLiteDatabase database;

    @Before
    public void setUp() {
        // A null path gives an in-memory database, so each test starts with empty tables and close
        // discards them.
        database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER)");
        database.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER, name TEXT, value TEXT)");
    }

    @After
    public void tearDown() {
        database.close();
    }

    private void event(long id, String backend, Priority priority) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("backend_name", backend);
        // Priority is stored as its enum ordinal.
        values.put("priority", priority.ordinal());
        database.insert("events", null, values);
    }

    private void metadata(long eventId, String name, String value) {
        ContentValues values = new ContentValues();
        values.put("event_id", eventId);
        values.put("name", name);
        values.put("value", value);
        database.insert("event_metadata", null, values);
    }

    @SuppressWarnings("unchecked")
    private List<PersistedEvent> load(int limit, TransportContext context) {
        // The loader is applied straight to the open database; its result is cast to a list
        // without a type check.
        return (List<PersistedEvent>) new EventLoader(new SQLiteEventStore(new SQLiteEventStore.EventStoreConfig(limit)), context).apply(database);
    }

    private static List<Long> ids(List<PersistedEvent> events) {
        List<Long> ids = new ArrayList<>();
        for (PersistedEvent event : events) {
            ids.add(event.getId());
        }
        return ids;
    }

    @Test
    public void loadsTheContextsEventsTopsUpFromOtherPrioritiesAndMergesMetadata() {
        event(1, "cct", Priority.DEFAULT);
        event(2, "cct", Priority.DEFAULT);
        event(3, "cct", Priority.VERY_LOW);
        event(4, "cct", Priority.HIGHEST);
        event(5, "cct", Priority.HIGHEST);
        event(6, "other", Priority.HIGHEST);
        metadata(1, "k", "v");
        metadata(4, "a", "1");
        metadata(4, "b", "2");
        metadata(6, "x", "y");

        // With limit 4 for "cct" at HIGHEST, the context's own events 4 and 5 come first, and the
        // two spare slots go to the same backend's other events in id order, 1 and 2. Event 3 and
        // the "other" backend's event are left out. Event 4 carries both of its metadata rows,
        // event 5 carries none, and event 1 keeps its own DEFAULT priority.
        List<PersistedEvent> events = load(4, new TransportContext("cct", Priority.HIGHEST));
        assertEquals(List.of(4L, 5L, 1L, 2L), ids(events));
        assertEquals(Map.of("a", "1", "b", "2"), events.get(0).getEvent().metadata);
        assertEquals(Priority.HIGHEST, events.get(0).getTransportContext().getPriority());
        assertTrue(events.get(1).getEvent().metadata.isEmpty());
        assertEquals(Map.of("k", "v"), events.get(2).getEvent().metadata);
        assertEquals(Priority.DEFAULT, events.get(2).getTransportContext().getPriority());

        // At VERY_LOW the context's own event 3 comes first, and the one spare slot goes to the
        // lowest remaining id, 1.
        assertEquals(List.of(3L, 1L), ids(load(2, new TransportContext("cct", Priority.VERY_LOW))));
        // At DEFAULT, with room for all of them, events 1 and 2 are followed by 3, 4 and 5 in id
        // order rather than by priority.
        assertEquals(List.of(1L, 2L, 3L, 4L, 5L), ids(load(10, new TransportContext("cct", Priority.DEFAULT))));
        assertTrue(load(10, new TransportContext("none", Priority.DEFAULT)).isEmpty());
    }
}
