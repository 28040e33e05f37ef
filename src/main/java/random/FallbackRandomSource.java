package random;

import java.util.Random;

/** The fallback random source, drawing from one java.util.Random per thread. */
public final class FallbackRandomSource extends RandomSource {
    private final ThreadLocal<Random> impl = ThreadLocal.withInitial(Random::new);

    @Override
    public int nextBits(int bitCount) {
        // The upper bitCount bits of a random int; none for a count of 0.
        return impl.get().nextInt() >>> (32 - bitCount) & (-bitCount >> 31);
    }
}
