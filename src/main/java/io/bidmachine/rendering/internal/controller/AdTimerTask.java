/*
 * Runs one of three deferred actions chosen by kind: kind 0 hides an AdformAd, kind 1 shows it,
 * and any other kind ticks a CircularCountdownView. Each tick adds the real time since the last
 * tick to the view's CountdownTimer, redraws the progress and the seconds left, and reposts itself
 * until elapsed reaches duration. Ticks share the timer's startTime and elapsed, so startTime is
 * refreshed on every tick to measure the next delta.
 */
package io.bidmachine.rendering.internal.controller;

import android.os.SystemClock;

import io.bidmachine.rendering.internal.Task2;
import io.bidmachine.rendering.internal.adform.AdformAd;
import io.bidmachine.rendering.internal.view.CircularCountdownView;
import io.bidmachine.rendering.internal.view.CountdownListener;
import io.bidmachine.rendering.internal.view.CountdownTimer;
import io.bidmachine.rendering.utils.HandlerUtils;

public final class AdTimerTask implements Task2 {
    /**
     * Selects the action in onRun; target must be an AdformAd for 0 or 1 and a
     * CircularCountdownView otherwise, or the cast fails.
     */
    public final int kind;
    public final Object target;

    public AdTimerTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRun() {
        boolean shouldUpdate;
        switch (this.kind) {
            case 0:
                ((AdformAd) this.target).setVisible(false);
                return;
            case 1:
                ((AdformAd) this.target).setVisible(true);
                return;
            default:
                CircularCountdownView circularCountdownView = (CircularCountdownView) this.target;
                CountdownTimer countdownTimer = circularCountdownView.timing;
                // When visibleWorkOnly is set and the view is not shown, the tick neither advances
                // the time nor redraws.
                if (circularCountdownView.visibleWorkOnly && !circularCountdownView.isShown()) {
                    shouldUpdate = false;
                } else {
                    shouldUpdate = true;
                }
                if (shouldUpdate) {
                    if (countdownTimer.active) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long delta = elapsedRealtime - countdownTimer.startTime;
                        // Clamped at duration: with duration 5000, elapsed 4990 and delta 16,
                        // elapsed becomes 5000, not 5006.
                        countdownTimer.elapsed = Math.min(countdownTimer.duration, countdownTimer.elapsed + delta);
                        countdownTimer.startTime = elapsedRealtime;
                    }
                } else {
                    countdownTimer.getClass();
                    // Resetting startTime while hidden keeps the hidden span out of the next delta
                    // once the view is shown again.
                    countdownTimer.startTime = SystemClock.elapsedRealtime();
                }
                long duration = countdownTimer.duration;
                long elapsed = countdownTimer.elapsed;
                if (shouldUpdate) {
                    float percent = (((float) elapsed) * 100.0f) / ((float) duration);
                    // Rounds up, so 4001 ms left shows 5 and 0 ms shows 0.
                    int secondsLeft = (int) Math.ceil((duration - elapsed) / 1000.0d);
                    if (percent >= 0.0f || percent <= 100.0f) {
                        circularCountdownView.progressPercent = percent;
                    }
                    circularCountdownView.count = secondsLeft;
                    circularCountdownView.postInvalidate();
                }
                if (countdownTimer.elapsed >= countdownTimer.duration) {
                    // The flag flips from false to true only once, so only the tick that flips it
                    // calls the listener.
                    if (circularCountdownView.running.compareAndSet(false, true)) {
                        CountdownListener countdownListener = circularCountdownView.listener;
                        if (countdownListener != null) {
                            countdownListener.onCountdownFinished();
                        }
                        return;
                    }
                    return;
                }
                // Re-run on roughly every frame until the countdown ends
                HandlerUtils.postDelayed(this, 16L);
                return;
        }
    }
}
