// Minified Glide name com.bumptech.glide.load.engine.l: the disk cache provider a decode job is made
// with; the code only hands it on.
package com.bumptech.glide.load.engine;

public class l {
}
