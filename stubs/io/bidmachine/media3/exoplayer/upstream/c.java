// Stand-in (the ad SDK's bundled media3 copy, not served) for the minified name
// io.bidmachine.media3.exoplayer.upstream.c: a bandwidth meter, as a player holds one.
package io.bidmachine.media3.exoplayer.upstream;

public interface c {
}
