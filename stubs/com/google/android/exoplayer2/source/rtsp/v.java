// Minified name com.google.android.exoplayer2.source.rtsp.v as the ad SDK's viewability events use
// it: the error that came with an event, b its message.
package com.google.android.exoplayer2.source.rtsp;

public class v {
    public final String b;

    public v(String message) {
        b = message;
    }
}
