// Stand-in for the minified name androidx.media3.exoplayer.source.j0 (media3), not served: a media source's event listener.
package androidx.media3.exoplayer.source;

public interface j0 {
    void onUpstreamDiscarded(int windowIndex, d0 periodId, z loadData);
}
