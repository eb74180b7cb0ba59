// Stand-in for the minified Glide name com.bumptech.glide.load.model.i (the app's own Glide): a URL with its headers as Glide loads it (the
// model the HTTP loader takes).
package com.bumptech.glide.load.model;

public class i {

}
