// Stand-in for the minified name io.bidmachine.media3.exoplayer.audio.b (media3 not served): the audio formats a
// device can play directly (a list of a); c the default (plain PCM only); e the encoded surround
// formats that may be passed through, with the most channels each may carry.
package io.bidmachine.media3.exoplayer.audio;

import com.google.android.exoplayer2.C;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class b {
    public static final b c = new b(ImmutableList.of(a.d));
    public static final Map<Integer, Integer> e;

    static {
        Map<Integer, Integer> surround = new HashMap<>();
        for (int encoding : new int[]{C.ENCODING_AC3, C.ENCODING_E_AC3, C.ENCODING_E_AC3_JOC, C.ENCODING_AC4,
                C.ENCODING_DTS, C.ENCODING_DTS_HD, C.ENCODING_DOLBY_TRUEHD}) {
            surround.put(encoding, 8);
        }
        e = Collections.unmodifiableMap(surround);
    }

    public final List profiles;

    public b(List profiles) {
        this.profiles = profiles;
    }
}
