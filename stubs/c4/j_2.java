package c4;

import v3.h_2;
import v3.r_2;

/** Stand-in: an event as stored, with its row id and context. */
public abstract class j_2 {
    /** The event. */
    public abstract h_2 a();

    /** The row id. */
    public abstract long b();

    /** The context. */
    public abstract r_2 c();
}
