package c4;

import v3.h_2;
import v3.r_2;

/** Stand-in: the stored event's value class. */
public final class b_2 extends j_2 {
    private final long id;
    private final r_2 context;
    private final h_2 event;

    public b_2(long id, r_2 context, h_2 event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    @Override
    public h_2 a() {
        return event;
    }

    @Override
    public long b() {
        return id;
    }

    @Override
    public r_2 c() {
        return context;
    }
}
