// Minified ExoPlayer 2 name com.google.android.exoplayer2.video.n (VideoSize): a video's width and
// height in pixels, kept from the served VideoSize.
package com.google.android.exoplayer2.video;

public final class n {
    public final int a;
    public final int b;

    public n(VideoSize size) {
        this.a = size.width;
        this.b = size.height;
    }
}
