// Minified Glide name com.bumptech.glide.load.resource.bitmap.l (Downsampler.DecodeCallbacks): i once
// the bounds are read, e after a decode, with the pool to hand a bitmap back to.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.a;
import java.io.IOException;

public interface l {
    void i();

    void e(Bitmap bitmap, a bitmapPool) throws IOException;
}
