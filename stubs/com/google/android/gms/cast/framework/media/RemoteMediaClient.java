// Stand-in for the Cast media client (play-services-cast-framework, not served here). There is no
// receiver to send the commands to.
package com.google.android.gms.cast.framework.media;

public class RemoteMediaClient {
    public void play() {
    }

    public void pause() {
    }
}
