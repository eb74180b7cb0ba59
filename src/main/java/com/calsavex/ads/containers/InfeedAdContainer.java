/*
 * Wraps one ad request of a Placement and puts its rendered ad view into a caller's
 * RelativeLayout, as an infeed ad when classId is 0 and as a headline ad otherwise. bindTo fetches
 * the ad from the placement by adRequestId and passes it to loadAd, which renders it if needed and
 * stores its view. bindTo then detaches that view from any earlier parent and adds it to the
 * layout. Render and view errors are logged rather than thrown, so a failed load just leaves the
 * container unbound.
 */
package com.calsavex.ads.containers;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tordato.radios.egypt.R;
import com.calsavex.ads.Placement;
import com.calsavex.ads.ads.AdUnit;
import com.calsavex.ads.ads.supers.InfeedAdInterface;
import com.calsavex.ads.exceptions.AdViewException;
import com.calsavex.ads.exceptions.DioSdkException;
import com.calsavex.ads.exceptions.DioSdkInternalException;

public final class InfeedAdContainer {
    public final Placement placement;
    public final Context context;
    public final String adRequestId;
    /**
     * Set by loadAd as soon as the ad implements InfeedAdInterface, before rendering, so it can be
     * non-null while adView is still null after a failed render.
     */
    public AdUnit adUnit;
    public View adView;
    /**
     * Becomes true only after adView has been added to a layout and is never reset here, so once
     * bound every later bindTo call does nothing.
     */
    public boolean bound;
    // 0 binds an infeed ad, any other value a headline ad
    public final int classId;

    public InfeedAdContainer(Context context, Placement placement, String adRequestId, int classId) {
        this.classId = classId;
        this.context = context;
        this.adRequestId = adRequestId;
        this.placement = placement;
        this.bound = false;
    }

    /**
     * Both branches run the same steps and differ only in log tag and message. A null ad is
     * ignored and leaves the fields as they were; a non-infeed ad throws before any field changes.
     */
    public final void loadAd(AdUnit ad) throws DioSdkException {
        switch (classId) {
            case 0: if( ad != null ) {
                if (ad instanceof InfeedAdInterface) {
                    this.adUnit = ad;

                    try {
                        // Rendering runs only for an ad not yet rendered, so loading an already
                        // rendered ad just fetches its view again.
                        if(!adUnit.beenRendered) {
                            adUnit.render(context);
                        }
                        // If render throws, this line is skipped and adView keeps its earlier
                        // value, which is null on a first load.
                        this.adView = ((InfeedAdInterface)adUnit).getView();
                    } catch (DioSdkInternalException e) {
                        Log.e("InfeedAdContainer", e.getLocalizedMessage());
                    } catch (AdViewException e) {
                        Log.e("InfeedAdContainer", "Player is not defined");
                    }

                } else {
                    throw new DioSdkException("trying to load a non-infeed ad as infeed");
                }
            }
                break;
            default: if( ad != null ) {
                if (ad instanceof InfeedAdInterface) {
                    this.adUnit = ad;
                    try {
                        if(!adUnit.beenRendered) {
                            adUnit.render(context);
                        }
                        this.adView = ((InfeedAdInterface)adUnit).getView();
                    } catch (DioSdkInternalException e) {
                        Log.e("HeadlineContainer", e.getLocalizedMessage());
                    } catch (AdViewException e) {
                        Log.e("HeadlineContainer", "Cannot get ad view.");
                        e.printStackTrace();
                    }
                } else {
                    throw new DioSdkException("trying to load a non-infeed ad as infeed or headline");
                }
            }
        }

    }

    public final void bindTo(RelativeLayout layout) {
        switch (classId){
            case 0: if(!bound) {
                try {
                    // The lookup and load are repeated on every call made while unbound, so an
                    // unbound container retries each time bindTo is called.
                    loadAd((AdUnit)placement.getAdRequestById(this.adRequestId).adProvider.ad);
                } catch (DioSdkException e) {
                    Log.e("InfeedAdContainer", e.getLocalizedMessage());
                }
                // As in the headline branch, adView is checked, so a failed getView leaves the
                // container unbound.
                if (adUnit != null && adView != null) {

                    int adWidth = 300;
                    int adHeight = 250;
                    if(adUnit.getWidth() != 0) {
                        adWidth = adUnit.getWidth();
                    }
                    if(adUnit.getHeight() != 0) {
                        adHeight = adUnit.getHeight();
                    }

                    // the ad view always gets a fixed 300x250 size
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AdUnit.getPxToDp(300), AdUnit.getPxToDp(250));

                    // The ad view is centred, and the target layout's own params are replaced with
                    // full parent width and content height.
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    adView.setLayoutParams(params);
                    params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    layout.setLayoutParams(params);
                    // A view can have only one parent, and addView throws IllegalStateException
                    // for a view that still has one, so the view is first detached from any
                    // earlier layout.
                    ViewGroup adGroup = (ViewGroup) adView.getParent();
                    if(adGroup != null) {
                        adGroup.removeView(adView);
                    }
                    layout.addView(adView);
                    bound = true;
                }
            }

                break;
            // The headline branch sets no size on the ad view; it wraps the view in a new
            // RelativeLayout of full width and content height and adds that wrapper to the layout.
            default: if(!bound) {
                try {
                    loadAd((AdUnit) placement.getAdRequestById(adRequestId).adProvider.ad);
                } catch (DioSdkException e) {
                    Log.e("InfeedAdContainer", e.getLocalizedMessage());
                }

                if (adUnit != null && adView != null) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    layout.setLayoutParams(layoutParams);
                    ViewGroup adGroup = (ViewGroup) adView.getParent();
                    if (adGroup != null) {
                        adGroup.removeView(adView);
                    }

                    RelativeLayout headlineContainer = new RelativeLayout(context);

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                    headlineContainer.setLayoutParams(params);
                    // The wrapper gets a resource constant as its view id, so it can be found
                    // under the layout with findViewById.
                    headlineContainer.setId(R.string.rootHeadlineContainer);

                    headlineContainer.addView(adView);
                    layout.addView(headlineContainer);
                    bound = true;
                }
            }
                break;
        }
    }
}
