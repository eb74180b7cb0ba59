// Minified ExoPlayer 2 name com.google.android.exoplayer2.audio.k: an audio processor, the served
// AudioProcessor under the name the code uses.
package com.google.android.exoplayer2.audio;

public interface k extends AudioProcessor {
}
