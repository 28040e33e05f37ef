/*
 * Checks TaskRunner under Robolectric: getInstance returns one shared object and the test thread
 * counts as the main thread. A task on the static ioExecutor runs on another thread, and
 * postToMainThread holds its task until the main looper is idled.
 */
package task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    @Test
    public void runsTasksInTheBackgroundAndPostsToTheMainThread() throws InterruptedException {
        TaskRunner runner = TaskRunner.getInstance();
        assertSame(runner, TaskRunner.getInstance());
        assertTrue(runner.isMainThread());

        AtomicBoolean onMain = new AtomicBoolean(true);
        CountDownLatch done = new CountDownLatch(1);
        TaskRunner.ioExecutor.execute(() -> {
            onMain.set(runner.isMainThread());
            done.countDown();
        });
        // Waits up to 5 seconds for the background task; a timeout gives false and fails the test.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertFalse(onMain.get());

        List<Boolean> ran = new ArrayList<>();
        runner.postToMainThread(() -> ran.add(runner.isMainThread()));
        // The posted task has not run yet; idle() below runs it on the main looper.
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), ran);
    }
}
