// Stand-in for the minified name com.bumptech.glide.load.i: the options of a Glide load, as the
// encoders and transcoders are handed them (the code reads none of them).
package com.bumptech.glide.load;

public final class i {
}
