// Stand-in for the minified name android.support.v4.media.session.h: the implementation object a
// media controller (android.support.v4.media.i, its b_3) hands its calls to; a is the served
// MediaControllerCompat that sends the session's custom commands.
package android.support.v4.media.session;

public class h {
    public final MediaControllerCompat a;

    public h(MediaControllerCompat controller) {
        this.a = controller;
    }
}
