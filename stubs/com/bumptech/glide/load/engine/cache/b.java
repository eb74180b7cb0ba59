// Minified name com.bumptech.glide.load.engine.cache.b of Glide (the app's bundled, minified
// copy): a disk cache write lock, as ListingTypeHelper.release uses it: a the lock, b the number
// of holds taken on it.
package com.bumptech.glide.load.engine.cache;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class b {
    public final Lock a = new ReentrantLock();
    public int b;
}
