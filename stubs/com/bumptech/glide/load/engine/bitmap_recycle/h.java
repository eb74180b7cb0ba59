// Minified name com.bumptech.glide.load.engine.bitmap_recycle.h of Glide (the app's bundled,
// minified copy): a pooled key, as the grouped map in ListingTypeHelper (get, put, removeLast)
// and the key pool in androidx.compose.runtime.tooling.b use it: a() hands the key back to its
// pool once the map no longer needs it.
package com.bumptech.glide.load.engine.bitmap_recycle;

public interface h {
    void a();
}
