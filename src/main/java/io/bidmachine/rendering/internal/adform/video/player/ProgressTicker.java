/*
 * Polls the player's position and turns it into quartile events and progress updates. A run does
 * nothing unless isRunning is set. Otherwise it expresses the position as a percentage of
 * durationMs, fires at most one quartile step, passes the position to updateProgress and schedules
 * itself again after delayMs. The player starts and stops the chain by setting isRunning and by
 * posting or removing this task; replay resets quartileIndex so the sequence starts over.
 */
package io.bidmachine.rendering.internal.adform.video.player;

import io.bidmachine.rendering.internal.Task;
import io.bidmachine.rendering.internal.adform.video.AdformVideoAd;
import io.bidmachine.rendering.measurer.MeasurerListener;
import io.bidmachine.rendering.model.RenderModel;
import io.bidmachine.rendering.utils.HandlerUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ProgressTicker implements Task {

    public final AbstractVideoPlayer player;
    /**
     * Cleared to stop the chain; a run that sees false neither reports nor reschedules.
     */
    public final AtomicBoolean isRunning = new AtomicBoolean(false);
    /**
     * Next step to report: 0 is start, 1 to 3 are the quartiles, 4 is completion; values above 4
     * match no case.
     */
    public final AtomicInteger quartileIndex = new AtomicInteger(0);

    /**
     * 1000 / 60 is 16 in integer arithmetic, so polling runs at roughly sixty times a second.
     */
    public final int delayMs = 1_000 / 60;

    public ProgressTicker(AbstractVideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onRun() {
        final AbstractVideoPlayer player = this.player;
        if (isRunning.get()) {
            Long position = null;

            try {
                // Position is read for the quartile check only when the player reports it is
                // ready; otherwise it stays null and no step fires.
                if (player.isPlaybackReady()) {
                    position = player.getPosition();
                }
            } catch (Exception ignore) {}

            final AtomicBoolean finished = player.finished;
            // Quartiles need a known positive duration; at -1 or 0 the step is skipped but
            // progress is still reported below.
            if (position != null && player.durationMs > 0) {
                // Percentage played, for example 4900 of 20000 gives 24.5.
                float progress = ((position * 100f) / player.durationMs);
                int quartile = quartileIndex.get();

                // Each quartile fires once the progress gets within 1% of its 25% step
                if (progress > ((25f * quartile) - 1f)) {
                    // Thresholds are -1, 24, 49, 74 and 99 percent: step 0 fires on the first
                    // ready poll, and 24.5 passes 24, so step 1 fires. Only one step advances per
                    // run, so a seek past several thresholds reports them on successive runs.
                    switch (quartile) {
                        case 0:
                            if (!finished.get()) {
                                com.unity3d.scar.adapter.v2300.a adapter = player.adapter;
                                if (adapter != null) {
                                    AdformVideoAd ad = (AdformVideoAd) adapter.b;
                                    MeasurerListener measurer = ad.measurer;
                                    if (measurer != null) {
                                        // The start step gives the measurer the duration and the
                                        // current volume; a failed volume read reports 0.
                                        float duration = player.durationMs;
                                        float volume = 0.0f;
                                        try {
                                            volume = player.getPlayerVolume();
                                        } catch (Exception ignore) {}
                                        measurer.onStart(duration, volume);
                                    }
                                    ad.eventDispatcher.sendEvent(RenderModel.OnStart);
                                }
                            }
                            break;
                        case 1:
                            if (!finished.get()) {
                                com.unity3d.scar.adapter.v2300.a adapter = player.adapter;
                                if (adapter != null) {
                                    AdformVideoAd ad = (AdformVideoAd) adapter.b;
                                    MeasurerListener measurer = ad.measurer;
                                    if (measurer != null) {
                                        measurer.onFirstQuartile();
                                    }
                                    ad.eventDispatcher.sendEvent(RenderModel.OnFirstQuartile);
                                }
                            }
                            break;
                        case 2:
                            if (!finished.get()) {
                                com.unity3d.scar.adapter.v2300.a adapter = player.adapter;
                                if (adapter != null) {
                                    AdformVideoAd ad = (AdformVideoAd) adapter.b;
                                    MeasurerListener measurer = ad.measurer;
                                    if (measurer != null) {
                                        measurer.onMidpoint();
                                    }
                                    ad.eventDispatcher.sendEvent(RenderModel.OnMidpoint);
                                }
                            }
                            break;
                        case 3:
                            if (!finished.get()) {
                                com.unity3d.scar.adapter.v2300.a adapter = player.adapter;
                                if (adapter != null) {
                                    AdformVideoAd ad = (AdformVideoAd) adapter.b;
                                    MeasurerListener measurer = ad.measurer;
                                    if (measurer != null) {
                                        measurer.onThirdQuartile();
                                    }
                                    ad.eventDispatcher.sendEvent(RenderModel.OnThirdQuartile);
                                }
                            }
                            break;
                        case 4:
                            // The last step completes playback through onComplete, which ignores a
                            // repeat call.
                            player.onComplete();
                            break;
                    }
                    // Advances even when finished or without an adapter, so a skipped step is
                    // never sent later.
                    quartileIndex.incrementAndGet();
                }
            }

            try {
                // Read again without the readiness check, so progress keeps updating while not
                // ready; a failed read passes null, which updateProgress ignores.
                position = player.getPosition();
            } catch (Exception ignore) {
                position = null;
            }

            player.updateProgress(position);
            // Rescheduled only inside the isRunning branch, so a stopped ticker never restarts
            // itself.
            HandlerUtils.postDelayed(this, delayMs);
        }
    }
}
