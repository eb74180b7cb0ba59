// Minified ExoPlayer 2 name com.google.android.exoplayer2.text.k: the text renderer; a() the served
// TextRenderer (final) that it holds.
package com.google.android.exoplayer2.text;

import android.os.Looper;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.q;

public class k implements com.google.android.exoplayer2.d {
    private final TextRenderer b;

    public k(q output, Looper looper) {
        this.b = new TextRenderer(output, looper);
    }

    @Override
    public Renderer a() {
        return b;
    }
}
