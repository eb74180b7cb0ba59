/*
 * Carries a pair of offsets and, depending on the index, either reports them to an event listener
 * as a start or runs the click flow against a presenter holder. The click flow always sends
 * CLICKED to the state machine and shows the progress indicator. It records the coordinates, fires
 * click tracking, notifies listeners and opens the click URL only when the model is clickable.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.WidgetEventConsumer;
import com.smaato.sdk.video.ad.VastPlayerListenerEvent;
import com.smaato.sdk.video.vast.model.VastBeaconEvent;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class VideoStartClickConsumer implements Consumer {

    /**
     * The two offsets travel together. Case 0 forwards them unchanged, and the click path stores
     * them as the model's click position.
     */
    public final float offsetX;
    public final int caseIndex;
    public final float offsetY;

    public VideoStartClickConsumer(int caseIndex, float offsetX, float offsetY) {
        this.caseIndex = caseIndex;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }


    @Override
    public final void accept(Object value) {
        switch (caseIndex) {
            case 0: {
                ((VastVideoPlayer.EventListener) value).onStart(offsetX, offsetY);
                return;
            }
            default:
                final VastVideoPlayerPresenterHolder holder = (VastVideoPlayerPresenterHolder) value;
                    final VastVideoPlayerPresenter presenter = holder.presenter;

                presenter.vastVideoPlayerStateMachine.onEvent(PlayerEvent.CLICKED);

                    // The reference itself is dereferenced without a check. If the view it held is
                    // gone, onNotNull simply skips showing the progress indicator.
                    Objects.onNotNull((VastVideoAdPlayerView) presenter.vastVideoPlayerViewReference.get(),
                            new VastPlayerEventConsumer(7));

                    final VastVideoPlayerModelHolder model = presenter.videoPlayerModel;

                // Both runnables are built before the clickable check, even though they are used
                // only inside it. The first is passed as the success callback and the second as
                // the failure callback.
                final PresenterActionRunnable reloadRunnable = new PresenterActionRunnable(
                        holder, 0);
                    final PresenterActionRunnable closeRunnable = new PresenterActionRunnable(
                        holder, 1);

                if (model.clickable) {
                    model.clickX = offsetX;
                    model.clickY = offsetY;

                    model.triggerBeaconEvent(VastBeaconEvent.SMAATO_VIDEO_CLICK_TRACKING);
                    model.notifyPlayerListenerEvent(VastPlayerListenerEvent.SMAATO_VIDEO_CLICKED);

                    Objects.onNotNull(
                            model.eventListenerRef.get(),
                            new WidgetEventConsumer(29));

                    // A null URL makes the handler fall back to the click-through beacon, and a
                    // click already in progress leads only to the failure runnable.
                    model.clickHandler.handleClick(null, reloadRunnable, closeRunnable);
                }
        }
    }
}
