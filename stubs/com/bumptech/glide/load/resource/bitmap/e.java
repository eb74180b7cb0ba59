// Stand-in for the minified Glide name com.bumptech.glide.load.resource.bitmap.e (the app's own Glide): the platform image decoder's bitmap decoders
// (kind 0 from a ByteBuffer, 1 from a stream).
package com.bumptech.glide.load.resource.bitmap;

public final class e implements com.bumptech.glide.load.k {
    public final int a;

    public e(int kind) {
        this.a = kind;
    }
}
