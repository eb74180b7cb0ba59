// Stand-in for the minified name android.support.v4.media.i, under which the code uses
// MediaControllerCompat: a media controller on a session token, its metadata (n), playback state
// (o), transport controls (p, the framework's, in session.l), callback registration (s) and its implementation object (b_3). Wraps the served (final)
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
    public android.support.v4.media.session.l p() {
        return new android.support.v4.media.session.l(
                ((android.media.session.MediaController) controller.getMediaController()).getTransportControls());
    }

    /** Registers a callback for metadata and playback state changes. */
    public void s(MediaControllerCompat.Callback callback) {
        controller.registerCallback(callback);
    }
}
