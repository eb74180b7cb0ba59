// Stand-in helper for the media3 player that the app builds (media3 is not
// served; ExoPlayer 2 plays in its place): the app's media service hands its player calls to
// its background dispatcher as well as to the main thread, and the served ExoPlayer 2 throws on
// a call off the thread it was built on unless told to only warn, a switch it keeps to its own
// package.
package com.google.android.exoplayer2;

public final class WrongThreadPolicy {
    private WrongThreadPolicy() {}

    /** Makes [player] warn instead of throw when it is called off its application thread. */
    public static void warnOnly(ExoPlayer player) {
        if (player instanceof ExoPlayerImpl) {
            ((ExoPlayerImpl) player).setThrowsWhenUsingWrongThread(false);
        }
    }
}
