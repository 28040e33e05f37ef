/*
 * Checks that CommitContentListener turns content committed by an input method into a
 * ContentInfoCompat handed to the view's receive-content listener. Its boolean result reports
 * whether the receiver took all of the content. info pairs a content URI and a PNG clip
 * description with a link URI.
 */
package input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommitContentListenerTest {
    private final Uri content = Uri.parse("content://images/1");
    private final Uri link = Uri.parse("https://example.org/1");
    private final InputContentInfoCompat info = new InputContentInfoCompat(content,
            new ClipDescription("image", new String[]{"image/png"}), link);

    @Test
    public void imeContentReachesTheViewsReceiver() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<ContentInfoCompat> received = new ArrayList<>();
        // The receiver records each payload and returns null, which means it consumed everything.
        ViewCompat.setOnReceiveContentListener(view, new String[]{"image/*"}, (v, payload) -> {
            received.add(payload);
            return null;
        });
        Bundle opts = new Bundle();
        opts.putString("from", "keyboard");
        // Without flags, the payload carries the caller's options bundle itself, not a copy.
        assertTrue(new CommitContentListener(view).onCommitContent(info, 0, opts));
        ContentInfoCompat payload = received.get(0);
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, payload.getSource());
        assertEquals(1, payload.getClip().getItemCount());
        assertEquals(content, payload.getClip().getItemAt(0).getUri());
        assertEquals("image/png", payload.getClip().getDescription().getMimeType(0));
        assertEquals(link, payload.getLinkUri());
        assertSame(opts, payload.getExtras());

        // With the read-permission flag the receiver gets a copy of the options holding the info.
        assertTrue(new CommitContentListener(view).onCommitContent(info,
                InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, opts));
        Bundle extras = received.get(1).getExtras();
        assertEquals("keyboard", extras.getString("from"));
        // With the grant flag, the extras hold the platform InputContentInfo under the androidx
        // key, while the caller's bundle stays without it, so the extras are a copy.
        assertSame(info.unwrap(), extras.<InputContentInfo>getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        assertNull(opts.get("androidx.core.view.extra.INPUT_CONTENT_INFO"));
    }

    @Test
    public void contentLeftOverByTheReceiverFailsTheCommit() {
        View view = new View(RuntimeEnvironment.getApplication());
        // This receiver accepts only text and hands the payload back unchanged, so the image is
        // left over and the commit returns false; null options are accepted.
        ViewCompat.setOnReceiveContentListener(view, new String[]{"text/*"}, (v, payload) -> payload);
        assertFalse(new CommitContentListener(view).onCommitContent(info, 0, null));
    }
}
