// Minified name com.bumptech.glide.load.engine.cache.c of Glide (the app's bundled, minified
// copy): the pool of spare write locks (a, at most 10 kept) that ListingTypeHelper.release offers
// a lock back to once no one holds it.
package com.bumptech.glide.load.engine.cache;

import java.util.ArrayDeque;
import java.util.Queue;

public class c {
    public final Queue<b> a = new ArrayDeque<>();

    public c() {
    }

    /** The merged constructor ListingTypeHelper calls (kind 6); its number chooses nothing here. */
    public c(int unused) {
    }
}
