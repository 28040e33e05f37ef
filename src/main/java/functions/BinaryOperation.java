package functions;

/** The two-argument function type that the code reaches under this name. */
public interface BinaryOperation<P1, P2, R> {
    R invoke(P1 p1, P2 p2);
}
