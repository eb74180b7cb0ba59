// Stand-in for the minified Glide name com.bumptech.glide.load.resource.gif.b (the app's own Glide): the GIF drawable type that the GIF decoders
// give and the registry files them under.
package com.bumptech.glide.load.resource.gif;

public class b {

}
