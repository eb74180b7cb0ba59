// Minified name com.bumptech.glide.load.data.g of Glide (the app's bundled, minified copy): a data
// rewinder, as SearchCallbacks implements it for a ByteBuffer (a rewinds the data and returns it,
// b releases it).
package com.bumptech.glide.load.data;

public interface g {
    Object a();

    void b();
}
