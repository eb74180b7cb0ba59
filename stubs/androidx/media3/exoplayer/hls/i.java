// Stand-in for the minified media3 name androidx.media3.exoplayer.hls.i (media3 is not served here):
// a role the fragment callback adapter takes; its callers reach the adapter through its own type,
// so the role declares no member.
package androidx.media3.exoplayer.hls;

public interface i {
}
