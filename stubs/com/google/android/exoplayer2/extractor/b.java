// Minified name com.google.android.exoplayer2.extractor.b of ExoPlayer 2 (the app's bundled,
// minified copy): a seeker that maps a time in microseconds to a sample position (c).
package com.google.android.exoplayer2.extractor;

public interface b {
    long c(long timeUs);
}
