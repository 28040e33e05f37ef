/*
 * Checks three things: addSuppressed attaches the second throwable to the first, and newStrategy
 * gives a RandomSource whose nextInt(0, 4) stays within 0 to 3 and reaches both ends. A refused
 * self-suppression comes back as InvocationTargetException, which shows that the helper makes the
 * call by reflection.
 */
package util.throwable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationTargetException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import random.RandomSource;

/** Under Robolectric: kotlin's Random looks up the Android SDK level when first used. */
@RunWith(RobolectricTestRunner.class)
public class ThrowableSuppressionHelperTest {
    private final ThrowableSuppressionHelper helper = new ThrowableSuppressionHelper();

    @Test
    public void addsSuppressedAndGivesARandomSource() {
        Exception cause = new Exception("cause");
        Exception extra = new Exception("extra");
        helper.addSuppressed(cause, extra);
        assertArrayEquals(new Throwable[]{extra}, cause.getSuppressed());

        RandomSource random = helper.newStrategy();
        boolean sawLow = false;
        boolean sawHigh = false;
        // If draws are uniform, 200 of them miss 0 (or 3) with chance (3/4)^200, about 10^-25, so
        // this check does not flake in practice.
        for (int i = 0; i < 200; i++) {
            int value = random.nextInt(0, 4);
            assertTrue(value >= 0 && value < 4);
            sawLow |= value == 0;
            sawHigh |= value == 3;
        }
        assertTrue(sawLow && sawHigh);
    }

    @Test
    public void rethrowsWhatTheReflectiveCallThrows() {
        Exception cause = new Exception("cause");
        // Self-suppression is refused by Throwable; the reflective call's exception comes back.
        assertThrows(InvocationTargetException.class, () -> helper.addSuppressed(cause, cause));
    }
}
