// Minified Glide name com.bumptech.glide.load.g: an option's cache key updater; b adds the option's
// key bytes and value to the digest of a cache key.
package com.bumptech.glide.load;

import java.security.MessageDigest;

public interface g {
    void b(byte[] keyBytes, Object value, MessageDigest digest);
}
