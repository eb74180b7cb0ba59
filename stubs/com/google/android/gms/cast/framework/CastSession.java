// Stand-in for a Cast session (play-services-cast-framework, not served here). It keeps the receiver
// volume it is given and hands out its media client.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CastSession extends Session {
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();
    private double volume = 1.0;
    private final Map<String, Cast.MessageReceivedCallback> messageCallbacks = new HashMap<>();

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }

    /** Hands the messages of a namespace to the callback (none come: there is no receiver). */
    public void setMessageReceivedCallbacks(String namespace, Cast.MessageReceivedCallback callback) throws IOException {
        messageCallbacks.put(namespace, callback);
    }
}
