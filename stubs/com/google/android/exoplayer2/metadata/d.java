// Minified ExoPlayer 2 name com.google.android.exoplayer2.metadata.d: the metadata renderer; a() the
// served MetadataRenderer (final) that it holds.
package com.google.android.exoplayer2.metadata;

import android.os.Looper;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.q;

public class d implements com.google.android.exoplayer2.d {
    private final MetadataRenderer b;

    public d(q output, Looper looper) {
        this.b = new MetadataRenderer(output, looper);
    }

    @Override
    public Renderer a() {
        return b;
    }
}
