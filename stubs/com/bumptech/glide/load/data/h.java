// Stand-in for the minified Glide name com.bumptech.glide.load.data.h (the app's own Glide): data rewinder factories by kind (1 file
// descriptors, 2 ByteBuffers).
package com.bumptech.glide.load.data;

public final class h {
    public final int a;

    public h(int kind) {
        this.a = kind;
    }
}
