// Stand-in for the minified name androidx.media3.exoplayer.trackselection.q (media3), not served: the track selector's scorer of a renderer's track group: the scored tracks of the group.
package androidx.media3.exoplayer.trackselection;

public interface q {
    java.util.List b(int rendererIndex, androidx.media3.common.u0 group, int[] support);
}
