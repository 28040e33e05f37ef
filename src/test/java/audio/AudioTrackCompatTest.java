/*
 * Builds an AudioTrack for 16-bit stereo 44.1 kHz media with offloaded playback requested, passes
 * the builder through AudioTrackCompat.disableOffloadedPlayback, and checks that the built track
 * is not offloaded.
 */
package audio;

import static org.junit.Assert.assertFalse;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioTrackCompatTest {
    @Test
    public void audioTrackBuilderLosesOffloadedPlayback() {
        AudioTrack.Builder builder = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
                .setAudioFormat(new AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setSampleRate(44100).setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build())
                .setBufferSizeInBytes(4096)
                .setOffloadedPlayback(true);
        AudioTrack track = AudioTrackCompat.disableOffloadedPlayback(builder).build();
        assertFalse(track.isOffloadedPlayback());
        // Releases the track's native resources once the check is done.
        track.release();
    }
}
