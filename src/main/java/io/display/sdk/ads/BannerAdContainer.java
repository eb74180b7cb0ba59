/*
 * Places the banner ad from one AdRequest of a banner placement into a caller's ViewGroup. bindTo
 * looks up the request by id, takes its provider's current ad, and insists it implements
 * BannerAdInterface. It renders the ad if needed, then gets its View. The view is sized to 300 by
 * 250 units, run through the ad's getPxToDp, centred with 32 units of top and bottom margin, moved
 * out of any previous parent and added to the container. bound is set only after a successful add,
 * so a failed attempt can be retried and a successful one is never repeated.
 */
package io.display.sdk.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import io.display.sdk.AdRequest;
import io.display.sdk.BannerPlacement;
import io.display.sdk.Placement;
import io.display.sdk.ads.supers.BannerAdInterface;
import io.display.sdk.exceptions.AdViewException;
import io.display.sdk.exceptions.DioSdkException;
import io.display.sdk.exceptions.DioSdkInternalException;

public final class BannerAdContainer {
    private Context context;
    private String requestId;
    private Placement placement;
    private AdUnit adUnit;
    private View view;
    /**
     * Becomes true only once the view is actually added to a container.
     */
    private boolean bound;

    public BannerAdContainer(Context context, BannerPlacement placement, String requestId) {
        this.context = context;
        this.requestId = requestId;
        this.placement = placement;
        this.bound = false;
    }

    public final void bindTo(ViewGroup container) {
        if (!this.bound) {
            AdUnit adUnit = null;

            try {
                // A lookup failure is thrown as DioSdkException and only logged below, leaving the
                // container empty.
                AdRequest adRequest = this.placement.getAdRequestById(this.requestId);

                AdUnit candidate = adRequest.provider.currentAd;
                if (candidate != null) {
                    if (candidate instanceof BannerAdInterface) {
                        adUnit = candidate;
                        // Stored before rendering, but nothing is added unless a view is obtained
                        // as well.
                        this.adUnit = adUnit;

                        try {
                            // Skips rendering an ad that was already rendered, for example when it
                            // is bound again after an earlier display.
                            if (!this.adUnit.hasBeenRendered()) {
                                this.adUnit.render(this.context);
                            }

                            this.view = ((BannerAdInterface) this.adUnit).getView();
                        } catch (DioSdkInternalException e) {
                            Log.e(this.getClass().getSimpleName(), e.getLocalizedMessage());
                        } catch (AdViewException e) {
                            Log.e(this.getClass().getSimpleName(), "Player is not defined");
                        }

                    } else {
                        // Caught by the outer handler, so a non-banner ad is logged and nothing is
                        // bound.
                        throw new DioSdkException("trying to load a non-infeed ad as infeed");
                    }
                }
            } catch (DioSdkException e) {
                Log.e(this.getClass().getSimpleName(), e.getLocalizedMessage());
            }

            if (this.adUnit != null && this.view != null) {

                // With a density of 2.0 the view is 600 by 500 pixels with 64-pixel top and bottom
                // margins.
                RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(this.adUnit.getPxToDp(300), this.adUnit.getPxToDp(250));
                lps.addRule(RelativeLayout.CENTER_IN_PARENT);
                lps.topMargin = this.adUnit.getPxToDp(32);
                lps.bottomMargin = this.adUnit.getPxToDp(32);
                this.view.setLayoutParams(lps);
                lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lps.addRule(RelativeLayout.CENTER_IN_PARENT);
                // The container takes the full parent width and wraps the ad's height, centred in
                // its parent.
                container.setLayoutParams(lps);
                // A View can have only one parent, and addView throws if it still has one, so the
                // view is detached from any earlier container first.
                ViewGroup ll = (ViewGroup) this.view.getParent();
                if (ll != null) {
                    ll.removeView(this.view);
                }

                container.addView(this.view);
                this.bound = true;
            }
        }
    }
}
