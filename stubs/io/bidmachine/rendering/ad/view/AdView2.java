package io.bidmachine.rendering.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

import io.bidmachine.rendering.model.RenderEvent;
import io.bidmachine.rendering.model.RenderResult;

/**
 * Stand-in for BidMachine rendering's ad view (ad rendering is not rebuilt): a plain view whose
 * listener hears the rendered ad's events and its result.
 */
public class AdView2 extends FrameLayout {

    /** Hears the ad view's events and its render result. */
    public interface Listener {
        void onEvent(AdView2 adView, RenderEvent event);

        void onResult(AdView2 adView, RenderResult result);
    }

    public Listener listener;

    public AdView2(Context context) {
        super(context);
    }
}
