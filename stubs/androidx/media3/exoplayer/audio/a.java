// Stand-in for the minified name androidx.media3.exoplayer.audio.a (media3 not served): one audio format a
// device can play directly, with the channel masks it takes; d the plain stereo PCM one.
package androidx.media3.exoplayer.audio;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class a {
    public static final a d = new a(com.google.android.exoplayer2.C.ENCODING_PCM_16BIT,
            new HashSet<>(Collections.singletonList(android.media.AudioFormat.CHANNEL_OUT_STEREO)));

    public final int a;
    public final Set b;

    public a(int encoding, Set channelMasks) {
        this.a = encoding;
        this.b = channelMasks;
    }
}
