// Stand-in for the minified name com.bumptech.glide.load.engine.z: a resource a Glide load produced;
// get() the value it holds, a() gives it back once it is no longer used.
package com.bumptech.glide.load.engine;

public interface z<T> {
    T get();

    void a();
}
