// Minified Glide name com.bumptech.glide.load.engine.y: an object a factory pool makes when it has
// none to reuse (PlayerAdapter variant 4); its callers read none of its members.
package com.bumptech.glide.load.engine;

public class y {
}
