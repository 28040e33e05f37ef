package random;

/** The random-number source type that the code reaches under this name; kotlin-stdlib's Random. */
public abstract class RandomSource extends kotlin.random.Random {
}
