// Minified Glide name com.bumptech.glide.load.resource.bitmap.s (RecyclableBufferedInputStream): a
// the buffer, c the mark limit (ListingTypeHelper.i() widens it to the whole buffer).
package com.bumptech.glide.load.resource.bitmap;

import java.io.FilterInputStream;
import java.io.InputStream;

public class s extends FilterInputStream {
    public volatile byte[] a;
    public int c;

    public s(InputStream in, byte[] buffer) {
        super(in);
        this.a = buffer;
    }
}
