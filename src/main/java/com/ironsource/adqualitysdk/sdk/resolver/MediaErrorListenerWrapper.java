/*
 * Turns each error report into a ConfigSuccess event that carries this wrapper, the media source,
 * the player and the what and extra codes, and queues it on EventBus. The handler given to the
 * constructor is only stored here, not called.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.media.MediaPlayer;

public final class MediaErrorListenerWrapper implements MediaErrorListener {
    public final MediaErrorListener delegate;

    public MediaErrorListenerWrapper(final MediaErrorListener handler) {
        this.delegate = handler;
    }

    @Override
    public final boolean onError(final MediaSource mediaSource, final MediaPlayer mediaPlayer, final int what,
                                 final int extra) {
        final ConfigSuccess configSuccess = new ConfigSuccess();
        configSuccess.wrapper = this;
        configSuccess.source = mediaSource;
        configSuccess.player = mediaPlayer;
        configSuccess.what = what;
        configSuccess.extra = extra;

        EventBus.enqueue(configSuccess);

        // Returns false at once, before the queued event is handled.
        return false;
    }
}
