// Minified ExoPlayer 2 name com.google.android.exoplayer2.d: a renderer of the player; a() is the
// served Renderer that does the work (the renderer itself, or the final served one it holds).
package com.google.android.exoplayer2;

public interface d {
    Renderer a();
}
