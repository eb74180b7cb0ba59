// Stand-in for the minified name androidx.media3.common.m0 (media3's player listener; media3 not
// served): it is ExoPlayer 2's served Player.Listener, whose callbacks all do nothing unless
// overridden.
package androidx.media3.common;

public interface m0 extends com.google.android.exoplayer2.Player.Listener {
}
