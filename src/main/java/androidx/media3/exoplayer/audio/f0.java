/*
 * Builds a streaming AudioTrack from a config whose fields a, b, c and f give the encoding, sample
 * rate, channel mask and buffer size, adding offload and context only on platform versions that
 * support them.
 */
package androidx.media3.exoplayer.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;

public final class f0 implements u {

    public final AudioTrack a(o audioTrackConfig, androidx.media3.common.e audioAttributes, int audioSessionId, Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        int sampleRate = audioTrackConfig.b;
        int channelConfig = audioTrackConfig.c;
        int encoding = audioTrackConfig.a;
        // value unused; only read
        String utilValue = androidx.media3.common.util.d0.a;
        AudioAttributes platformAudioAttributes = null;
        AudioFormat audioFormat = new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelConfig).setEncoding(encoding).build();
        if (audioTrackConfig.d) {
            // With config flag d set, fixed attributes replace the caller's: CONTENT_TYPE_MOVIE,
            // FLAG_HW_AV_SYNC and USAGE_MEDIA.
            platformAudioAttributes = new AudioAttributes.Builder().setContentType(3).setFlags(16).setUsage(1).build();
        } else {
            platformAudioAttributes = audioAttributes.a().a;
        }
        // Transfer mode 1 is AudioTrack.MODE_STREAM, and the session id is passed through
        // unchanged.
        AudioTrack.Builder audioTrackBuilder = new AudioTrack.Builder().setAudioAttributes(platformAudioAttributes).setAudioFormat(audioFormat).setTransferMode(1).setBufferSizeInBytes(audioTrackConfig.f).setSessionId(audioSessionId);
        // setOffloadedPlayback exists from API 29 and setContext from API 34, so older devices
        // skip these calls. A null context is also skipped.
        if (sdkInt >= 29) {
            audioTrackBuilder.setOffloadedPlayback(audioTrackConfig.e);
        }
        if (((sdkInt >= 34) && context != null)) {
            audioTrackBuilder.setContext(context);
        }
        return audioTrackBuilder.build();
    }
}
