// Minified name android.support.v4.media.session.l: the transport controls that
// android.support.v4.media.i.p() hands out. a is the framework's TransportControls of the
// controller (its callers play, pause, stop, seek and set a rating through it, with
// android.media.Rating); a(extras, mediaId) plays the item with that media id.
package android.support.v4.media.session;

import android.media.session.MediaController;
import android.os.Bundle;

public class l {
    public final MediaController.TransportControls a;

    public l(MediaController.TransportControls a) {
        this.a = a;
    }

    /** Plays the item with the given media id. */
    public void a(Bundle extras, String mediaId) {
        a.playFromMediaId(mediaId, extras);
    }
}
