// Stand-in for the minified Glide name com.bumptech.glide.gifdecoder.d (the app's own Glide): the GIF decoder whose frames the
// registry decodes to bitmaps.
package com.bumptech.glide.gifdecoder;

public abstract class d {

}
