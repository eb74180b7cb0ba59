// Written for the build: the ad quality SDK's media listener, held by no
// source file, in the form that MediaEventForwarder implements.
package com.ironsource.adqualitysdk.sdk.resolver;

import android.media.MediaPlayer;

public interface MediaListener {
    void onMediaReady(MediaErrorInfo info, MediaPlayer player);
}
