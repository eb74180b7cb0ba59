// Stand-in (the ad SDK's media3 copy, not served) for the minified name
// io.bidmachine.media3.common.util.h: a key the SDK's lookups are keyed by; nothing is read from it.
package io.bidmachine.media3.common.util;

public class h {
}
