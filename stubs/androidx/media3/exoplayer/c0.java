// Minified media3 name androidx.media3.exoplayer.c0 (media3 not served): the player's component
// listener, through which renderer events reach the player (a) and its analytics collector.
package androidx.media3.exoplayer;

public final class c0 {
    public final f0 a;

    public c0(f0 player) {
        this.a = player;
    }
}
