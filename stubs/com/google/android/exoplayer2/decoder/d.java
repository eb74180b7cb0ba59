// Minified ExoPlayer 2 name com.google.android.exoplayer2.decoder.d (DecoderInputBuffer): the buffer
// a sample stream reads a sample into; the served DecoderInputBuffer under the name the code uses.
package com.google.android.exoplayer2.decoder;

public class d extends DecoderInputBuffer {
    public d(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }
}
