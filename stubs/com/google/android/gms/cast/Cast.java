// Stand-in for the Cast API's entry class (play-services-cast, not served here): the type a session
// hands the receiver's messages to.
package com.google.android.gms.cast;

public final class Cast {
    private Cast() {
    }

    /** Told the messages that arrive on a namespace (a media client is one). */
    public interface MessageReceivedCallback {
    }
}
