package app.util;

import android.database.sqlite.SQLiteDatabase;

import c4.j_2;
import c4.u_2;
import c4.w_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Set;

import v3.h_2;
import v3.r_2;

/**
 * Loads events for a context up to a count limit, topping up from other levels, then merges in
 * their metadata rows.
 */
public final class EventLoader implements q7.d_2, w_2.a_2 {
    public final Object eventStore;
    public final Object eventContext;

    public EventLoader(Object eventStore, Object eventContext) {
        this.eventStore = eventStore;
        this.eventContext = eventContext;
    }

    @Override
    public final Object apply(Object obj) {
        w_2 store = (w_2) this.eventStore;
        r_2 context = (r_2) this.eventContext;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        ArrayList events = store.m(database, context, store.r.c());
        for (s3.d_2 level : s3.d_2.values()) {
            if (level != context.d()) {
                // The remaining room is recomputed for each level; the loop stops once the limit
                // is reached.
                int remaining = store.r.c() - events.size();
                if (remaining <= 0) {
                    break;
                }
                events.addAll(store.m(database, context.e(level), remaining));
            }
        }
        HashMap map = new HashMap();
        // Builds a clause such as "event_id IN (4,7,9)". With no events it becomes "event_id IN
        // ()".
        StringBuilder builder = new StringBuilder("event_id");
        builder.append(" IN (");
        for (int i = 0; i < events.size(); i = i + 1) {
            builder.append(((j_2) events.get(i)).b());
            if (i < events.size() - 1) {
                builder.append(',');
            }
        }
        builder.append(')');
        w_2.p(database.query("event_metadata", new String[]{"event_id", "name", "value"}, builder.toString(), null, null, null, null), new u_2(map));
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            j_2 event = (j_2) iterator.next();
            if (map.containsKey(event.b())) {
                h_2.a_2 eventBuilder = event.a().i();
                for (w_2.b_2 metadata : (Set<w_2.b_2>) map.get(event.b())) {
                    eventBuilder.a(metadata.a, metadata.b);
                }
                // Events that have metadata are replaced in place by a rebuilt copy, so list order
                // is kept.
                iterator.set(new c4.b_2(event.b(), event.c(), eventBuilder.b()));
            }
        }
        return events;
    }
}
