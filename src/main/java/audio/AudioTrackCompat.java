/*
 * Turns off offloaded playback on an audio track builder and returns the builder for chaining.
 */
package audio;

import android.media.AudioTrack;

public final class AudioTrackCompat {
    public static AudioTrack.Builder disableOffloadedPlayback(AudioTrack.Builder builder) {
        return builder.setOffloadedPlayback(false);
    }
}
