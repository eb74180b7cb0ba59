// Stand-in for the Cast media client (play-services-cast-framework, not served here). There is no
// receiver to send the commands to.
package com.google.android.gms.cast.framework.media;

public class RemoteMediaClient {
    /** Told when the receiver's status changes. */
    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }

    /** No receiver, so no status. */
    public com.google.android.gms.cast.MediaStatus getMediaStatus() {
        return null;
    }

    public void play() {
    }

    public void pause() {
    }
}
