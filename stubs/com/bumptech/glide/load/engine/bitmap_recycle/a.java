// Minified Glide name com.bumptech.glide.load.engine.bitmap_recycle.a (BitmapPool): a takes back a
// bitmap for reuse.
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

public interface a {
    void a(Bitmap bitmap);
}
