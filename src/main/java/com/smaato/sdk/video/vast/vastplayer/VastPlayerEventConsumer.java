/*
 * Dispatcher that turns a player, view or element event into calls on whatever object is passed to
 * accept; the index chosen at construction decides how the value is cast and what is called. Cases
 * 0 to 10 forward to a listener or view. Cases 11 to 15 take a presenter holder: they log, fire
 * VAST tracking for the current player state, call the outer listener through a nested instance of
 * this class, and usually notify the state machine. Cases 16 to 18 act on a playback controller.
 * Case 19 updates a player view. Cases 20 and up act on element presenters or their listeners.
 */
package com.smaato.sdk.video.vast.vastplayer;

import android.view.View;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VastPlayerListenerEvent;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class VastPlayerEventConsumer implements Consumer {

    /**
     * Fixed at construction. If the index does not match the value's type, accept throws
     * ClassCastException, and any index above 25 runs the default branch.
     */
    public final int caseIndex;

    public VastPlayerEventConsumer(int caseIndex) {
        this.caseIndex = caseIndex;
    }


    @Override
    public final void accept(Object value) {
        switch (caseIndex) {
            // Cases 0 to 4 each call one EventListener callback. Cases 11, 12, 14 and 15 below
            // reuse 0, 2, 3 and 4 as nested consumers.
            case 0: {
                ((VastVideoPlayer.EventListener) value).onSkipped();
                return;
            }
            case 1: {
                ((VastVideoPlayer.EventListener) value).onMute();
                return;
            }
            case 2: {
                ((VastVideoPlayer.EventListener) value).onPaused();
                return;
            }
            case 3: {
                ((VastVideoPlayer.EventListener) value).onComplete();
                return;
            }
            case 4: {
                ((VastVideoPlayer.EventListener) value).onResumed();
                return;
            }
            case 5: {
                VastVideoPlayerPresenter.prepareVideoView((VastVideoAdPlayerView) value);
                return;
            }
            case 6: {
                VastVideoPlayerPresenter.resetVideoView((VastVideoAdPlayerView) value);
                return;
            }
            // Cases 7 and 8 have the same body, as do 9 and 10: the first pair shows the view's
            // progress indicator and the second pair hides it.
            case 7: {
                ((VastVideoAdPlayerView) value).showProgressIndicator(true);
                return;
            }
            case 8: {
                ((VastVideoAdPlayerView) value).showProgressIndicator(true);
                return;
            }
            case 9: {
                ((VastVideoAdPlayerView) value).showProgressIndicator(false);
                return;
            }
            case 10: {
                ((VastVideoAdPlayerView) value).showProgressIndicator(false);
                return;
            }
            case 11: {
                final VastVideoPlayerPresenterHolder presenterHolder = (VastVideoPlayerPresenterHolder) value;

                final VastVideoPlayerPresenter presenter = presenterHolder.presenter;

                presenter.logger.debug(LogDomain.VAST, "onVideoSkipped");

                final VastVideoPlayerModelHolder videoPlayerModelHolder =
                        presenter.videoPlayerModel;

                videoPlayerModelHolder
                        .eventTracker.triggerEventByName(VastEvent.SKIP, videoPlayerModelHolder.currentPlayerState());

                // get may return null. In that case onNotNull skips the nested case 0, so no
                // onSkipped call is made.
                Objects.onNotNull(
                        videoPlayerModelHolder
                                .eventListenerRef
                                .get(), new VastPlayerEventConsumer(0));

                videoPlayerModelHolder
                        .notifyPlayerListenerEvent(VastPlayerListenerEvent.SMAATO_VIDEO_SKIPPED);

                // The state machine is notified only after tracking, the listener callback and the
                // listener event have all run.
                presenter.vastVideoPlayerStateMachine.onEvent(PlayerEvent.VIDEO_SKIPPED);
                return;
            }
            case 12: {
                final VastVideoPlayerPresenterHolder videoPlayerPresenterHolder = (VastVideoPlayerPresenterHolder) value;

                final VastVideoPlayerPresenter presenter = videoPlayerPresenterHolder.presenter;

                // Unlike skip, pause does not notify the state machine. Only the PAUSE tracking,
                // the onPaused callback through case 2, and the paused listener event happen.
                presenter.logger.debug(LogDomain.VAST, "onVideoPaused");

                final VastVideoPlayerModelHolder videoPlayerModelHolder =
                        presenter.videoPlayerModel;

                videoPlayerModelHolder
                        .eventTracker.triggerEventByName(VastEvent.PAUSE, videoPlayerModelHolder.currentPlayerState());

                Objects.onNotNull(
                        videoPlayerModelHolder
                                .eventListenerRef
                                .get(), new VastPlayerEventConsumer(2));

                videoPlayerModelHolder
                        .notifyPlayerListenerEvent(VastPlayerListenerEvent.SMAATO_VIDEO_PAUSED);
                return;
            }
            case 13: {
                VastVideoPlayerPresenterHolder presenter = (VastVideoPlayerPresenterHolder) value;

                final VastVideoPlayerPresenter videoPlayer = presenter.presenter;

                videoPlayer.logger.error(LogDomain.VAST, "onVideoError");

                // The error path logs at error level and reports code 400 to the model. It then
                // sends ERROR to the state machine without calling any listener callback here.
                videoPlayer.videoPlayerModel.reportError(400);
                videoPlayer.vastVideoPlayerStateMachine.onEvent(PlayerEvent.ERROR);
                return;
            }
            case 14: {
                VastVideoPlayerPresenterHolder videoPlayerPresenterHolder = (VastVideoPlayerPresenterHolder) value;

                final VastVideoPlayerPresenter vastVideoPlayerPresenter = videoPlayerPresenterHolder.presenter;

                vastVideoPlayerPresenter.logger.debug(LogDomain.VAST, "onVideoCompleted");

                final VastVideoPlayerModelHolder videoPlayerModel =
                        vastVideoPlayerPresenter.videoPlayerModel;

                // On completion, the listener callback through case 3 runs before the COMPLETE
                // tracking event, which is the reverse of the order used for skip and pause.
                Objects.onNotNull(
                        videoPlayerModel.eventListenerRef.get(),
                        new VastPlayerEventConsumer(3));

                videoPlayerModel.eventTracker.triggerEventByName(VastEvent.COMPLETE, videoPlayerModel.currentPlayerState());

                videoPlayerModel
                        .notifyPlayerListenerEvent(VastPlayerListenerEvent.SMAATO_VIDEO_COMPLETED);

                VastVideoAdPlayerView videoPlayerView = null;
                // The view reference may be null, and both the view and its icon view may be
                // absent. The icon is hidden only when all of them exist.
                if (vastVideoPlayerPresenter.vastVideoPlayerViewReference != null) {
                    videoPlayerView = (VastVideoAdPlayerView) vastVideoPlayerPresenter.vastVideoPlayerViewReference.get();
                }

                if (null != videoPlayerView) {
                    if (null != videoPlayerView.getIconView()) {
                        videoPlayerView.getIconView().setVisibility(View.GONE);
                    }
                }
                // The state machine hears VIDEO_COMPLETED last, after the icon has been hidden.
                vastVideoPlayerPresenter.vastVideoPlayerStateMachine.onEvent(PlayerEvent.VIDEO_COMPLETED);
                return;
            }
            case 15: {
                VastVideoPlayerPresenterHolder presenter = (VastVideoPlayerPresenterHolder) value;
                final VastVideoPlayerPresenter videoPlayer = presenter.presenter;

                videoPlayer.logger.debug(LogDomain.VAST, "onVideoResumed");

                // Resume is the only presenter case that notifies the state machine first, before
                // the RESUME tracking event and the listener callbacks.
                videoPlayer.vastVideoPlayerStateMachine.onEvent(PlayerEvent.RESUME);
                final VastVideoPlayerModelHolder model = videoPlayer.videoPlayerModel;
                model
                        .eventTracker.triggerEventByName(VastEvent.RESUME, model.currentPlayerState());

                Objects.onNotNull(model
                        .eventListenerRef
                        .get(), new VastPlayerEventConsumer(4));

                model
                        .notifyPlayerListenerEvent(VastPlayerListenerEvent.SMAATO_VIDEO_RESUMED);
                return;
            }
            case 16: {
                VastVideoPlaybackController presenter = (VastVideoPlaybackController) value;

                // Teardown order: a set progress listener first gets case 11, the skip handling.
                // Then the view link is cleared, and finally the player is stopped and released.
                Objects.onNotNull(presenter.progressListener, new VastPlayerEventConsumer(11));
                presenter.viewReference.clear();

                final VideoPlayer player = presenter.player;

                player.stop();
                player.release();
                return;
            }
            case 17: {
                final VideoPlayer player = ((VastVideoPlaybackController) value).player;
                // Toggles mute. A level of exactly 0.0 becomes full volume 1.0, and any other
                // level, for example 0.4, becomes 0.0.
                player.setVolume(player.getCurrentVolume() == 0.0F ? 1.0F : 0.0F);
                return;
            }
            // Drops only the view link and leaves the player untouched, unlike case 16.
            case 18: {
                ((VastVideoPlaybackController) value).viewReference.clear();
                return;
            }
            case 19: {
                VastVideoAdPlayerView.updatePlayerView((VideoPlayerView) value);
                return;
            }
            case 20: {
                // Case 20 calls onRenderProcessGone on a listener, while the default branch calls
                // the method of the same name on the presenter itself.
                VastElementPresenter.Listener listener = (VastElementPresenter.Listener) value;
                listener.onRenderProcessGone();
                return;
            }
            case 21: {
                ((VastElementPresenter.Listener) value).onVastElementRendered();
                return;
            }
            case 22: {
                VastElementPresenter elementPresenter = (VastElementPresenter) value;
                elementPresenter.detachView();
                return;
            }
            case 23: {
                VastElementPresenter elementPresenter = (VastElementPresenter) value;
                elementPresenter.onConfigurationChanged();
                return;
            }
            case 24: {
                VastElementPresenter elementPresenter = (VastElementPresenter) value;
                elementPresenter.onContentLoaded();
                return;
            }
            case 25: {
                ((VastElementPresenter) value).onContentStartedToLoad();
                return;
            }
            // Reached by 26 and by any other index without its own case; the value must be a
            // VastElementPresenter.
            default:
                VastElementPresenter elementPresenter = (VastElementPresenter) value;
                elementPresenter.onRenderProcessGone();
        }
    }
}
