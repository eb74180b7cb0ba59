// Minified Glide name com.bumptech.glide.load.engine.cache.f: a pooled SHA-256 digest (a) that the
// safe-key generator (ListingTypeHelper.safeKey) hashes cache keys with.
package com.bumptech.glide.load.engine.cache;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class f {
    public final MessageDigest a;

    public f() {
        try {
            this.a = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
