// Stand-in for the minified Glide name com.bumptech.glide.load.resource.bitmap.q (the app's own Glide): the EXIF image header parser the registry
// gets on API 27+.
package com.bumptech.glide.load.resource.bitmap;

public final class q {

}
