// Stand-in (the ad SDK's bundled media3 copy, not served) for the minified name
// io.bidmachine.media3.common.w: the media3 modules registered (a), and their names as one string
// (b), read under the class's lock.
package io.bidmachine.media3.common;

import java.util.HashSet;

public final class w {
    public static final HashSet<String> a = new HashSet<>();
    public static String b = "media3.common";
}
