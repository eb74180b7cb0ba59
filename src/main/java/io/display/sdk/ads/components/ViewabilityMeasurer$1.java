package io.display.sdk.ads.components;

import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.View;

public final class ViewabilityMeasurer$1 implements Runnable {
    final ViewabilityMeasurer measurer;
    final View view;
    final Handler handler;

    public ViewabilityMeasurer$1(ViewabilityMeasurer measurer, View view, Handler handler) {
        this.measurer = measurer;
        this.view = view;
        this.handler = handler;
    }

    @Override
    public final void run() {
        if (!measurer.stopped) {
            Rect r = new Rect();
            // A view counts as visible when any part of it is shown on screen.
            boolean visible = view.getGlobalVisibleRect(r);
            float visibleArea = 0.0f;
            if (visible) {
                // Worked example: 150 visible px of a 200 px view gives 75%.
                visibleArea = (r.height() / (float) view.getHeight()) * 100.0f;
            }

            // The listener fires on any change in the rounded percent, so a view
            // leaving the screen reports 0.
            if (Math.round(visibleArea) != measurer.viewablePercent) {
                measurer.viewablePercent = Math.round(visibleArea);
                Log.d("io.display.sdk.ads", String.valueOf(measurer.viewablePercent) + "% viewable");
                if (measurer.listener != null) {
                    measurer.listener.onViewabilityChange(measurer.viewablePercent);
                }
            }

            // The runnable reposts itself until stopped is set; after that, the next run exits
            // without posting again.
            handler.postDelayed(this, measurer.interval);
        }
    }
}
