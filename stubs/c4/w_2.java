package c4;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import v3.h_2;
import v3.r_2;

/**
 * Stand-in: the event store over an SQLite database with the tables events (_id, backend_name,
 * priority) and event_metadata (event_id, name, value).
 */
public final class w_2 {
    public final c_2 r;

    public w_2(c_2 config) {
        this.r = config;
    }

    /** Up to limit events of the context's backend and priority, oldest first. */
    public ArrayList<j_2> m(SQLiteDatabase database, r_2 context, int limit) {
        ArrayList<j_2> events = new ArrayList<>();
        Cursor cursor = database.rawQuery(
                "SELECT _id FROM events WHERE backend_name = ? AND priority = ? ORDER BY _id LIMIT ?",
                new String[]{context.backendName, String.valueOf(context.d().ordinal()), String.valueOf(limit)});
        p(cursor, obj -> {
            while (cursor.moveToNext()) {
                events.add(new c4.b_2(cursor.getLong(0), context, new h_2.a_2().b()));
            }
            return null;
        });
        return events;
    }

    /** Applies fn to the cursor and closes it. */
    public static Object p(Cursor cursor, a_2 fn) {
        try {
            return fn.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface a_2 {
        Object apply(Object obj);
    }

    /** One metadata entry: name and value. */
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String name, String value) {
            this.a = name;
            this.b = value;
        }
    }

    /** The store's settings: the most events one load returns. */
    public static final class c_2 {
        private final int loadLimit;

        public c_2(int loadLimit) {
            this.loadLimit = loadLimit;
        }

        public int c() {
            return loadLimit;
        }
    }
}
