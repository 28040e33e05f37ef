package com.google.android.datatransport;

/** Stand-in: the event priorities, in the order a batch is topped up from them. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
