// Stand-in for the minified media3 name androidx.media3.exoplayer.v0 (media3 is not served): the
// player's internals as car/app/utils/c kind 4 reads them; k its analytics collector.
package androidx.media3.exoplayer;

public class v0 {
    public Object k;
}
