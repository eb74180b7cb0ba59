// Stand-in for the Smaato SDK's progress update of the playback controller (a lambda no
// source file holds): tells the controller's progress listener the position and duration.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ProgressUpdateConsumer implements Consumer<VastVideoPlayerPresenterHolder> {
    private final long position;
    private final long duration;

    public ProgressUpdateConsumer(long position, long duration) {
        this.position = position;
        this.duration = duration;
    }

    @Override
    public void accept(VastVideoPlayerPresenterHolder listener) {
        listener.onProgressChange(position, duration);
    }
}
