// Minified ExoPlayer name com.google.android.exoplayer2.extractor.k: an extractor's output, the
// served ExtractorOutput whose seek map arrives as p (a p_2).
package com.google.android.exoplayer2.extractor;

public interface k extends ExtractorOutput {
    void p(p_2 seekMap);

    @Override
    default void seekMap(SeekMap seekMap) {
        p(new p_2(seekMap));
    }
}
