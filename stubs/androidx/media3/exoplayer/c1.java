// Minified media3 name androidx.media3.exoplayer.c1 (the playlist's forwarding event listener of
// one media source): b the playlist (f1) whose listener its load events are handed to.
package androidx.media3.exoplayer;

public class c1 {
    public final f1 b;

    public c1(f1 playlist) {
        this.b = playlist;
    }
}
