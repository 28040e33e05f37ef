package s3;

/** Stand-in: the event priorities, in the order a batch is topped up from them. */
public enum d_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
