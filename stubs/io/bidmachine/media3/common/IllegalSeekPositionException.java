// Stand-in (the ad SDK's bundled media3 copy, not served) for
// io.bidmachine.media3.common.IllegalSeekPositionException: a seek to a position the timeline does
// not hold.
package io.bidmachine.media3.common;

public final class IllegalSeekPositionException extends IllegalStateException {
}
