// Stand-in for a minified class of the Vungle ad SDK (not served; ad SDKs get plain
// stand-ins): a native ad's main image, as NativeImageLayout hands it the image view to show it in
// (b); the stand-in has no image to load, so the view is kept and left empty.
package com.vungle.ads.internal;

import android.widget.ImageView;

public class r1 {
    public ImageView imageView;

    public void b(ImageView imageView) {
        this.imageView = imageView;
    }
}
