package c4;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in: reads metadata rows (event_id, name, value) into a map of event id to its entries. */
public final class u_2 implements w_2.a_2 {
    private final Map<Long, Set<w_2.b_2>> map;

    public u_2(Map map) {
        this.map = map;
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            Set<w_2.b_2> entries = map.get(eventId);
            if (entries == null) {
                entries = new HashSet<>();
                map.put(eventId, entries);
            }
            entries.add(new w_2.b_2(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
