/*
 * Runs an HTML ad inside a scrolling feed. render keeps the context weakly, builds the components,
 * installs an InfeedHtmlOpenHandler of kind 0 and stretches the ad layout to fill its parent. When
 * the ad opens, that handler creates the viewability measurer stored here, which later records the
 * impression. close collapses the view to zero height, stops that measurer and destroys the
 * WebView on the main thread. fallback reports no fill to every preload listener.
 */
package com.calsavex.ads.ads;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.calsavex.ads.Controller;
import com.calsavex.ads.ads.components.ViewabilityMeasurer;
import com.calsavex.ads.ads.supers.HtmlAd;
import com.calsavex.ads.ads.supers.InfeedAdInterface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Infeed$InfeedHtml extends HtmlAd implements InfeedAdInterface {
    /**
     * Created by InfeedHtmlOpenHandler when the ad opens and not before, which is why close checks
     * it for null.
     */
    public ViewabilityMeasurer viewability;

    @Override
    public final void close() {
        super.close();
        if (getView() != null && getView().getLayoutParams() != null) {
            // Setting the height to 0 hides the ad but keeps the view in its feed slot.
            getView().getLayoutParams().height = 0;
            getView().requestLayout();
            ViewabilityMeasurer viewabilityMeasurer = this.viewability;
            if (viewabilityMeasurer != null) {
                viewabilityMeasurer.stopped = true;
            }
        }
        if (this.webView != null) {
            // WebView calls belong on the main thread, so a close from any other thread posts a
            // CloseAdRunnable to the main looper instead of destroying the WebView here.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                try {
                    this.webView.destroy();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            new Handler(Looper.getMainLooper()).post(new CloseAdRunnable(this, 19));
        }
    }

    @Override
    public final void fallback() {
        setFallbackTriggered();
        callMetricTracking("fallback");
        for (AdUnit$OnPreloadListener listener : (ArrayList<AdUnit$OnPreloadListener>) this.preloadListeners) {
            listener.onNoFill();
        }
    }

    @Override
    public View getView() {
        return this.container.layout;
    }

    @Override
    public final void openUri(Uri uri) {
        // While disableFalseClick is set, every URI open is dropped.
        if (this.disableFalseClick) {
            return;
        }
        super.openUri(uri);
    }

    @Override
    public final void render(Context context) {
        this.context = new WeakReference<>(context);
        renderComponents();
        this.container.openListener = new InfeedHtmlOpenHandler(this, 0);
        this.webView.setBackgroundColor(0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.adLayout.getLayoutParams();
        // -1 is MATCH_PARENT, so the ad layout fills its container in both dimensions with no
        // margins.
        layoutParams.height = -1;
        layoutParams.width = -1;
        layoutParams.setMargins(0, 0, 0, 0);
    }

    @Override
    public void scaleWebView() {
        int pxHeight = Controller.getInstance().deviceDescriptor.getPxHeight();
        // The initial scale is the device pixel height divided by the ad height, times 100 and
        // rounded; 1920 px over a height of 960 gives 200. A height of 0 gives Infinity, whose
        // rounded long narrows to -1, so the check below skips it.
        int round = (int) Math.round((new Double(pxHeight).doubleValue() / new Double(getHeight()).doubleValue()) * 100.0d);
        if (round >= 0) {
            this.webView.setInitialScale(round);
        }
    }

    @Override
    public final void setupContainerFeatures() {
    }

    @Override
    public final void useCustomClose() {
    }

    protected Infeed$InfeedHtml() {
        super(null, null, null);
    }
}
