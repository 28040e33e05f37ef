package functions;

/** The one-argument function type that the code reaches under this name. */
public interface Function1<P1, R> {
    R invoke(P1 p1);
}
