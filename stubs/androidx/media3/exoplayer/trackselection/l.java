// Stand-in for the minified name androidx.media3.exoplayer.trackselection.l (media3), not served: the track selector's parameters as its scorers read them.
package androidx.media3.exoplayer.trackselection;

public class l {
}
