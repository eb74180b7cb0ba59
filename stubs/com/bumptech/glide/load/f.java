// Minified Glide name com.bumptech.glide.load.f (Key): a cache key; b writes its identity into the
// digest that the disk cache names its files by.
package com.bumptech.glide.load;

import java.security.MessageDigest;

public interface f {
    void b(MessageDigest digest);
}
