/*
 * Reports a media-ready callback by posting to EventBus an EventMessage built with code 12,
 * carrying this forwarder, the error info and the player; the delegate is only stored here.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.media.MediaPlayer;

public final class MediaEventForwarder implements MediaListener {
    public final MediaListener delegate;

    public MediaEventForwarder(MediaListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onMediaReady(MediaErrorInfo mediaErrorInfo, MediaPlayer mediaPlayer) {
        EventMessage event = new EventMessage(12);
        event.source = this;
        event.error = mediaErrorInfo;
        event.player = mediaPlayer;
        EventBus.post(event);
    }
}
