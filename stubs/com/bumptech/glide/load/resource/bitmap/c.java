// Minified Glide name com.bumptech.glide.load.resource.bitmap.c (BitmapResource): a bitmap with the
// pool it goes back to (a).
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.a;
import com.bumptech.glide.load.engine.z;

public class c implements z<Bitmap> {
    public final Bitmap a;
    public final a b;

    public c(Bitmap bitmap, a bitmapPool) {
        this.a = bitmap;
        this.b = bitmapPool;
    }

    @Override
    public Bitmap get() {
        return a;
    }

    @Override
    public void a() {
        b.a(a);
    }
}
