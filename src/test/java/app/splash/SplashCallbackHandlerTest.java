/*
 * Tests onReportEnqueued: a task without an error returns TRUE and deletes the report's file, a
 * file that does not exist still gives TRUE, and a task carrying an error returns FALSE and keeps
 * the file.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import crashreport.SessionReport;
import java.io.File;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tasks.Task;

@RunWith(RobolectricTestRunner.class)
public class SplashCallbackHandlerTest {
    /**
     * TemporaryFolder gives each test a fresh directory and removes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anEnqueuedReportHasItsFileDeleted() throws Exception {
        File file = folder.newFile("report");
        // A Task with a result and a null error is the successful case.
        Object done = new SplashCallbackHandler(null).onReportEnqueued(new Task<>(new SessionReport("s1", file), null));
        assertEquals(Boolean.TRUE, done);
        assertFalse(file.exists());
    }

    @Test
    public void aFileThatCannotBeDeletedStillCountsAsEnqueued() {
        // The file is never created, so deletion cannot succeed, yet the report still counts as
        // enqueued.
        File missing = new File(folder.getRoot(), "gone");
        assertEquals(Boolean.TRUE, new SplashCallbackHandler(null).onReportEnqueued(new Task<>(new SessionReport("s2", missing), null)));
    }

    @Test
    public void aFailedEnqueueKeepsTheFile() throws Exception {
        File file = folder.newFile("kept");
        Task<SessionReport> failed = new Task<>(new SessionReport("s3", file), new IllegalStateException("transport down"));
        assertEquals(Boolean.FALSE, new SplashCallbackHandler(null).onReportEnqueued(failed));
        assertTrue(file.exists());
    }
}
