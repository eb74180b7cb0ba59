// Stand-in (the ad SDK's bundled media3 copy, not served) for the minified name
// io.bidmachine.media3.common.t: a media item's request metadata; a holds none.
package io.bidmachine.media3.common;

public final class t {
    public static final t a = new t();
}
