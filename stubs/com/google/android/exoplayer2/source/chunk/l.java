// Minified ExoPlayer name com.google.android.exoplayer2.source.chunk.l: an iterator over media
// chunks: next moves to the next chunk (false at the end), a and b the current chunk's start and end
// times in microseconds.
package com.google.android.exoplayer2.source.chunk;

public interface l {
    boolean next();

    long a();

    long b();
}
