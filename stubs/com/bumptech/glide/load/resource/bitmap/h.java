// Stand-in for the minified Glide name com.bumptech.glide.load.resource.bitmap.h (the app's own Glide): the image header parser the registry
// gets first.
package com.bumptech.glide.load.resource.bitmap;

public final class h {

}
