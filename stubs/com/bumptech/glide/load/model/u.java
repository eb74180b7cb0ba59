// Stand-in for the minified name com.bumptech.glide.load.model.u: a model loader factory; w builds
// its loader from the registry factory.
package com.bumptech.glide.load.model;

public interface u {
    t<?, ?> w(z factory);
}
