// Minified ExoPlayer 2 name com.google.android.exoplayer2.k1 (Player): the served Player interface
// under the name the analytics listener's callbacks take.
package com.google.android.exoplayer2;

public interface k1 extends Player {
}
