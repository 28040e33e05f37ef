package v3;

import s3.d_2;

/** Stand-in: the context events are stored and loaded under, a backend name and a priority. */
public final class r_2 {
    public final String backendName;
    public final d_2 priority;

    public r_2(String backendName, d_2 priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    /** The priority. */
    public d_2 d() {
        return priority;
    }

    /** The same backend with another priority. */
    public r_2 e(d_2 priority) {
        return new r_2(backendName, priority);
    }
}
