// Stand-in for the minified name androidx.media3.exoplayer.source.i0 (media3), not served: a media source's event dispatcher; a the window index its events are for.
package androidx.media3.exoplayer.source;

public class i0 {
    public int a;
}
