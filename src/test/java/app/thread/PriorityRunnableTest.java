/*
 * Checks that PriorityRunnable runs its wrapped task with the current thread lowered to background
 * priority.
 */
package app.thread;

import static org.junit.Assert.assertEquals;

import android.os.Process;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriorityRunnableTest {
    @Test
    public void runsTheTaskAtBackgroundPriority() {
        List<Integer> seen = new ArrayList<>();
        // The task records the priority it sees while running; the list must then hold exactly
        // that one value.
        new PriorityRunnable(() -> seen.add(Process.getThreadPriority(Process.myTid()))).run();
        assertEquals(List.of(Process.THREAD_PRIORITY_BACKGROUND), seen);
    }
}
