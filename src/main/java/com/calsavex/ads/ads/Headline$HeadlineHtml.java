/*
 * Shows an HTML ad inside a headline cover layout for an in-feed slot. render must run first, and
 * it does five things: it builds the ad components, gets the cover layout, moves the ad container
 * into the cover's reserved_for_ad slot, adds a progress bar sized from the placement's display
 * duration, and stretches the ad layout to fill its parent. getView then returns that cover layout
 * with its buttons wired. close stops viewability measurement, fallback reports no fill to the
 * preload listeners, and scaleWebView sets the web view zoom from the device and ad heights.
 */
package com.calsavex.ads.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordato.radios.egypt.R;
import com.calsavex.ads.Controller;
import com.calsavex.ads.HeadlinePlacement;
import com.calsavex.ads.ads.components.ViewabilityMeasurer;
import com.calsavex.ads.ads.supers.HtmlAd;
import com.calsavex.ads.ads.supers.InfeedAdInterface;
import com.calsavex.ads.containers.HeadlineCoverLayout;
import com.calsavex.ads.exceptions.AdViewException;
import com.calsavex.ads.exceptions.DioSdkException;
import com.tappx.a.u0$b;

import io.grpc.GlobalInterceptors;

import java.lang.ref.WeakReference;

public final class Headline$HeadlineHtml extends HtmlAd implements InfeedAdInterface {
    public ViewabilityMeasurer viewabilityMeasurer;
    public HeadlineCoverLayout coverLayout;

    protected Headline$HeadlineHtml() {
        super(null, null, null);
    }

    @Override
    public final void setupContainerFeatures() {}

    @Override
    public final void render(Context context) {
        this.context = new WeakReference<>(context);

        this.renderComponents();

        this.coverLayout = GlobalInterceptors.a(this.placementId, this.data);
        ConstraintLayout infeedCover = coverLayout.findViewById(R.id.reserved_for_ad);

        // A view can have only one parent, so the container is detached from any earlier parent
        // before it is inserted at index 0 of the reserved slot, beneath the slot's other
        // children.
        if (this.container.layout.getParent() != null) {
            ((ViewGroup)this.container.layout.getParent()).removeView(this.container.layout);
        }

        infeedCover.addView(this.container.layout, 0);

        ProgressBar pb = createProgressBar();
        // Ten seconds is kept if the placement lookup throws; otherwise the placement's
        // displayDuration string is parsed.
        int displayDuration = 10;
        try {
            HeadlinePlacement placement = (HeadlinePlacement) Controller.getInstance().getPlacement(this.placementId);
            displayDuration = Integer.valueOf(placement.displayDuration);
        } catch (DioSdkException e) {
            e.printStackTrace();
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bar lies along the bottom edge of the content view and spans its full width.
        params.addRule(RelativeLayout.ALIGN_BOTTOM, this.container.contentView.getId());
        params.addRule(RelativeLayout.ALIGN_LEFT, this.container.contentView.getId());
        params.addRule(RelativeLayout.ALIGN_RIGHT, this.container.contentView.getId());
        params.height = getPxToDp(6);
        pb.setLayoutParams(params);
        // The maximum is in milliseconds, so the default duration of 10 gives 10000.
        pb.setMax(displayDuration * 1000);
        this.container.layout.addView(pb);

        this.container.openHandler = new Infeed$InfeedHtml$OpenHandler(this, 1);

        this.webView.setBackgroundColor(Color.TRANSPARENT);

        RelativeLayout.LayoutParams adLayoutParams = (RelativeLayout.LayoutParams) this.adLayout.getLayoutParams();
        adLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        adLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        adLayoutParams.setMargins(0,0,0,0);
    }

    @Override
    public final View getView() throws AdViewException {
        // No view is returned before render has set the container and the cover layout, or after
        // the cover has collapsed.
        if (this.container.layout == null || coverLayout == null || coverLayout.collapsed) {
            throw new AdViewException();
        }
        // With no click URL the cover's button is hidden; otherwise one listener instance is
        // shared by both buttons.
        if (!this.clickUrl.isEmpty()) {
            u0$b clickListener = new u0$b(this, 4);
            this.coverLayout.infeedButton.setOnClickListener(clickListener);
            this.coverLayout.headlineButton.setOnClickListener(clickListener);
        } else {
            this.coverLayout.setHideButton(true);
        }
        return this.coverLayout;
    }

    @Override
    public final void useCustomClose() {}

    @Override
    public final void close() {
        super.close();

        if(this.viewabilityMeasurer!=null) this.viewabilityMeasurer.stopped = true;
    }

    @Override
    public final void fallback() {
        this.setFallbackTriggered();

        this.callMetricTracking("fallback");
        // After the fallback is flagged and tracked, every registered preload listener is told
        // there is no fill.
        for (AdUnit$OnPreloadListener listener : this.preloadListeners) listener.onNoFill();
    }

    @Override
    public final void scaleWebView() {
        Double deviceHeight = new Double(Controller.getInstance().deviceDescriptor.getPxHeight());
        Double adHeight = new Double(this.getHeight());

        // The scale is a percentage of device height over ad height: a 1920 px screen and a 250 px
        // ad give 7.68, which becomes 768.
        int scale = (int) Math.round((deviceHeight / adHeight) * 100);
        if( scale>=0 ) this.webView.setInitialScale(scale);
    }

}
