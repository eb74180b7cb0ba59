// Stand-in for the minified Glide name com.bumptech.glide.load.k: a resource decoder as the
// registry set-up holds it.
package com.bumptech.glide.load;

public interface k {
}
