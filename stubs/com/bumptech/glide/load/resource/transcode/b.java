// Stand-in for the minified Glide name com.bumptech.glide.load.resource.transcode.b
// (the served Glide keeps it private): an entry of the transcoder registry, a the resource class
// it transcodes from, b the class it gives (androidx/compose/animation/core/c1 h lists them).
package com.bumptech.glide.load.resource.transcode;

public class b {
    public final Class a;
    public final Class b;

    public b(Class a, Class b) {
        this.a = a;
        this.b = b;
    }
}
