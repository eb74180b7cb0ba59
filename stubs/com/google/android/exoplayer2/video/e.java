// Minified ExoPlayer 2 name com.google.android.exoplayer2.video.e: the video renderer, the served
// MediaCodecVideoRenderer (joining 5 s, events after 50 dropped frames).
package com.google.android.exoplayer2.video;

import android.content.Context;
import android.os.Handler;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.q;

public class e extends MediaCodecVideoRenderer implements com.google.android.exoplayer2.d {
    public e(Context context, MediaCodecSelector selector, Handler eventHandler, q listener) {
        super(context, selector, 5000L, eventHandler, listener, 50);
    }

    @Override
    public com.google.android.exoplayer2.Renderer a() {
        return this;
    }
}
