// Stand-in for the minified name androidx.mediarouter.media.n (a route controller of the media
// router, which is not served): the router tells its controllers apart by identity.
package androidx.mediarouter.media;

public class n {
}
