// Minified Glide name com.bumptech.glide.load.resource.bitmap.v (a bytes resource): the encoded bytes
// a bitmap transcoder (androidx.compose.animation.core.e1 kind 7) hands back; nothing to give back.
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.engine.z;

public class v implements z<byte[]> {
    public final byte[] a;

    public v(byte[] bytes) {
        this.a = bytes;
    }

    @Override
    public byte[] get() {
        return a;
    }

    @Override
    public void a() {
    }
}
