package q7;

/** Stand-in: a callback type the event loader is also handed as; the code calls none of its members. */
public interface d_2 {
}
