// Minified Glide name com.bumptech.glide.load.resource.bitmap.b (BitmapEncoder): writes a bitmap
// resource into a cache file (PNG when it has alpha, else JPEG at quality 90). a the array pool
// the registry set-up makes it with (the encoder writes straight to the file and needs none).
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.z;
import com.bumptech.glide.load.i;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class b implements com.bumptech.glide.load.l<z<Bitmap>> {
    public final Object a;

    public b() {
        this(null);
    }

    public b(Object arrayPool) {
        this.a = arrayPool;
    }

    @Override
    public boolean k(z<Bitmap> resource, File file, i options) {
        Bitmap bitmap = resource.get();
        Bitmap.CompressFormat format = bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public int u(i options) {
        return 1;
    }
}
