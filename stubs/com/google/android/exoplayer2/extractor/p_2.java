// Minified ExoPlayer name com.google.android.exoplayer2.extractor.p_2: an extractor's seek map, the
// served SeekMap (a).
package com.google.android.exoplayer2.extractor;

public final class p_2 {
    public final SeekMap a;

    public p_2(SeekMap a) {
        this.a = a;
    }
}
