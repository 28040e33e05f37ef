/*
 * Receives rich content that an input method commits, such as an image URI, and hands it to the
 * stored view's receive-content pipeline. On API 25 and up, when the permission flag is set, it
 * first requests URI access and stores the platform InputContentInfo in a copy of opts. It then
 * wraps the URI and description in a ClipData and builds a ContentInfoCompat with the link URI and
 * those extras. It reports success only when the view consumes all of the content.
 */
package input;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class CommitContentListener implements InputConnectionCompat.OnCommitContentListener {
    public final View view;

    public CommitContentListener(View view) {
        this.view = view;
    }

    @Override
    public boolean onCommitContent(InputContentInfoCompat commitContentRequest, int flags,
            Bundle opts) {
        if (Build.VERSION.SDK_INT >= 25) {
            // Flag 1: the IME grants read permission on the content URI
            if ((flags & 1) != 0) {
                try {
                    commitContentRequest.requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    // Returning false tells the input method the content was rejected when access
                    // could not be obtained.
                    return false;
                }
                if (opts == null) {
                    opts = new Bundle();
                } else {
                    opts = new Bundle(opts);
                }
                opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO",
                        (InputContentInfo) commitContentRequest.unwrap());
            }
        }

        ClipData clipData = new ClipData(commitContentRequest.getDescription(),
                new ClipData.Item(commitContentRequest.getContentUri()));

        ContentInfoCompat.Builder contentInfoCompatBuilder;

        // Source 2: the content comes from an input method
        if (Build.VERSION.SDK_INT >= 31) {
            contentInfoCompatBuilder = new ContentInfoCompat.Builder(
                    clipData, 2);
        } else {
            contentInfoCompatBuilder = new ContentInfoCompat.Builder(
                    clipData, 2);
        }

        contentInfoCompatBuilder.setLinkUri(commitContentRequest.getLinkUri());
        contentInfoCompatBuilder.setExtras(opts);

        // performReceiveContent returns the unconsumed remainder, so null means the view took
        // everything and the input method gets true.
        return ViewCompat.performReceiveContent(view, contentInfoCompatBuilder.build()) == null;
    }
}
