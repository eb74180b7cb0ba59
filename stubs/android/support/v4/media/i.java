// Stand-in for the minified name android.support.v4.media.i, under which the code uses
// MediaControllerCompat: a media controller on a session token, its metadata (n), playback state
// (o), transport controls (p), callback registration (s) and its implementation object (b_3). Wraps the served (final)
// android.support.v4.media.session.MediaControllerCompat.
package android.support.v4.media;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

public class i {
    public final MediaControllerCompat controller;
    /** The implementation the controller's calls go to (custom commands). */
    public final android.support.v4.media.session.h b_3;

    public i(Context context, MediaSessionCompat.Token token) {
        this.controller = new MediaControllerCompat(context, token);
        this.b_3 = new android.support.v4.media.session.h(controller);
    }

    /** The current metadata, or null. */
    public MediaMetadataCompat n() {
        return controller.getMetadata();
    }

    /** The current playback state, or null. */
    public PlaybackStateCompat o() {
        return controller.getPlaybackState();
    }

    /** The transport controls. */
    public Controls p() {
        return new Controls(controller.getTransportControls());
    }

    /** Registers a callback for metadata and playback state changes. */
    public void s(MediaControllerCompat.Callback callback) {
        controller.registerCallback(callback);
    }

    /** The transport controls (a) and a play request for a media id with extras. */
    public static final class Controls {
        public final MediaControllerCompat.TransportControls a;

        Controls(MediaControllerCompat.TransportControls controls) {
            this.a = controls;
        }

        /** Plays the item with the given media id. */
        public void a(Bundle extras, String mediaId) {
            a.playFromMediaId(mediaId, extras);
        }
    }
}
