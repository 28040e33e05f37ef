package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import c4.j_2;
import c4.w_2;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import s3.d_2;
import v3.r_2;

@RunWith(RobolectricTestRunner.class)
public class EventLoaderTest {
    private SQLiteDatabase database;

    @Before
    public void setUp() {
        database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER)");
        database.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER, name TEXT, value TEXT)");
    }

    @After
    public void tearDown() {
        database.close();
    }

    private void event(long id, String backend, d_2 priority) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("backend_name", backend);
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
    private List<j_2> load(int limit, r_2 context) {
        return (List<j_2>) new EventLoader(new w_2(new w_2.c_2(limit)), context).apply(database);
    }

    private static List<Long> ids(List<j_2> events) {
        List<Long> ids = new ArrayList<>();
        for (j_2 event : events) {
            ids.add(event.b());
        }
        return ids;
    }

    @Test
    public void loadsTheContextsEventsTopsUpFromOtherPrioritiesAndMergesMetadata() {
        event(1, "cct", d_2.DEFAULT);
        event(2, "cct", d_2.DEFAULT);
        event(3, "cct", d_2.VERY_LOW);
        event(4, "cct", d_2.HIGHEST);
        event(5, "cct", d_2.HIGHEST);
        event(6, "other", d_2.HIGHEST);
        metadata(1, "k", "v");
        metadata(4, "a", "1");
        metadata(4, "b", "2");
        metadata(6, "x", "y");

        List<j_2> events = load(4, new r_2("cct", d_2.HIGHEST));
        assertEquals(List.of(4L, 5L, 1L, 2L), ids(events));
        assertEquals(Map.of("a", "1", "b", "2"), events.get(0).a().metadata);
        assertEquals(d_2.HIGHEST, events.get(0).c().d());
        assertTrue(events.get(1).a().metadata.isEmpty());
        assertEquals(Map.of("k", "v"), events.get(2).a().metadata);
        assertEquals(d_2.DEFAULT, events.get(2).c().d());

        assertEquals(List.of(3L, 1L), ids(load(2, new r_2("cct", d_2.VERY_LOW))));
        assertEquals(List.of(1L, 2L, 3L, 4L, 5L), ids(load(10, new r_2("cct", d_2.DEFAULT))));
        assertTrue(load(10, new r_2("none", d_2.DEFAULT)).isEmpty());
    }
}
