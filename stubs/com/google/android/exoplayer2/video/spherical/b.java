// Minified ExoPlayer 2 name com.google.android.exoplayer2.video.spherical.b: the camera motion
// renderer; a() the served CameraMotionRenderer (final) that it holds.
package com.google.android.exoplayer2.video.spherical;

import com.google.android.exoplayer2.Renderer;

public class b implements com.google.android.exoplayer2.d {
    private final CameraMotionRenderer b = new CameraMotionRenderer();

    @Override
    public Renderer a() {
        return b;
    }
}
