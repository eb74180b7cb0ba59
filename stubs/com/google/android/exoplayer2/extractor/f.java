// Stand-in for the minified name com.google.android.exoplayer2.extractor.f (not in
// the served ExoPlayer under this name): an extractor's input as the EBML varint reader
// (androidx/compose/animation/core/e1 l) peeks at it.
package com.google.android.exoplayer2.extractor;

public interface f {
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);
}
