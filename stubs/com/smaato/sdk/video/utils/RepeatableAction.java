// Stand-in for the Smaato SDK's RepeatableAction (the ad SDK is not served): runs an
// action on a handler again and again at a fixed interval from start until stop.
package com.smaato.sdk.video.utils;

import android.os.Handler;

public final class RepeatableAction {
    private final Handler handler;
    private final long intervalMillis;
    private final Runnable action;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            action.run();
            handler.postDelayed(this, intervalMillis);
        }
    };

    public RepeatableAction(Handler handler, long intervalMillis, Runnable action) {
        this.handler = handler;
        this.intervalMillis = intervalMillis;
        this.action = action;
    }

    public void start() {
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
