// Written for the build: the ad quality SDK's media listener, missing from the
// first commit, in the form that MediaEventForwarder implements.
package com.ironsource.adqualitysdk.sdk.resolver;

import android.media.MediaPlayer;

public interface MediaListener {
    void onMediaReady(MediaErrorInfo info, MediaPlayer player);
}
