package internal;

import kotlin.jvm.internal.Lambda;

/** The base of a function object with a fixed arity, handing on to kotlin-stdlib's Lambda. */
public abstract class ArityFunction extends Lambda<Object> {
    public ArityFunction(int arity) {
        super(arity);
    }
}
