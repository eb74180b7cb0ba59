// Written for the build: the ad quality SDK's media error listener, held by
// no source file, in the form that MediaErrorListenerWrapper implements: true when it handled
// the error.
package com.ironsource.adqualitysdk.sdk.resolver;

import android.media.MediaPlayer;

public interface MediaErrorListener {
    boolean onError(MediaSource source, MediaPlayer player, int what, int extra);
}
