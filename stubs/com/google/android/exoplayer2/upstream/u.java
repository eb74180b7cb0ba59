// Minified ExoPlayer name com.google.android.exoplayer2.upstream.u: what a loader tells once it is
// released (exoplayer2.upstream.v kind 0); the served Loader.ReleaseCallback.
package com.google.android.exoplayer2.upstream;

public interface u extends Loader.ReleaseCallback {
}
