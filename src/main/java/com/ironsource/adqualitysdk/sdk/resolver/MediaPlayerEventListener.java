/*
 * Forwards each media player event to engine.dispatch together with session and eventLogger, after
 * ListUtils.wrapArgs combines the stored arguments with this listener, the error info and the
 * player.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.media.MediaPlayer;

import java.util.List;

public final class MediaPlayerEventListener implements MediaListener {
    public EventDispatcher engine;
    public List arguments;
    public AdSession2 eventLogger;
    public EventSource session;

    @Override
    public final void onPlayerEvent(MediaErrorInfo info, MediaPlayer player) {
        this.engine.dispatch(this.session, this.eventLogger, ListUtils.wrapArgs(this.arguments, new Object[]{this, info, player}));
    }
}
