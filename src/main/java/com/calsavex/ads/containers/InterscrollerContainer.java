/*
 * Places an interscroller ad's view into a layout and ties it to scrolling of the enclosing
 * RecyclerView or, failing that, WebView. bindTo looks up the ad by adRequestId and stops unless
 * it is ready to play. If the layout is not attached to a window, bindTo hands off to an
 * AttachListener; otherwise it attaches a listener and calls renderAd. The ancestor found by
 * walking up from the layout decides renderAd's height and whether a viewability listener is
 * added.
 */
package com.calsavex.ads.containers;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calsavex.ads.Controller;
import com.calsavex.ads.InterscrollerPlacement;
import com.calsavex.ads.ads.Ad;
import com.calsavex.ads.ads.AdUnit;
import com.calsavex.ads.ads.supers.InterscrollerAdInterface;
import com.calsavex.ads.consent.ConsentIManager;
import com.calsavex.ads.exceptions.AdViewException;
import com.calsavex.ads.exceptions.DioSdkException;
import com.calsavex.ads.exceptions.DioSdkInternalException;
import com.calsavex.ads.listeners.InterScrollListener;
import com.calsavex.ads.listeners.InterScrollWebViewListener;

public final class InterscrollerContainer {
    public final Context context;
    public final String adRequestId;
    public final InterscrollerPlacement placement;
    /**
     * Set as soon as a RecyclerView ancestor is found, even when no item position is found and no
     * listener is added; a non-null value stops bindTo from searching for a WebView.
     */
    public RecyclerView recyclerView;
    public WebView webView;
    /**
     * Passed by value when a listener is created, so later changes do not reach listeners already
     * attached.
     */
    public int scrollY = 0;

    public int viability = 0;
    public View adView;
    /**
     * When non-zero, this height takes precedence over every other source in renderAd.
     */
    public int adHeight;
    public InterscrollerAdInterface adInterface;
    /**
     * Kept so a repeated attachScrollListener call can remove this container's earlier listener
     * before adding a new one.
     */
    private InterScrollListener scrollListener;

    public InterscrollerContainer(Context context, InterscrollerPlacement placement, String adRequestId) {
        this.context = context;
        this.adRequestId = adRequestId;
        this.placement = placement;
    }


    public final void attachScrollListener(ViewGroup layout){
        int position;
        if (recyclerView != null && scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
        try {
            ViewGroup currentParent = (ViewGroup) layout.getParent();
            ViewGroup child = layout;
            // Walks up until a RecyclerView is reached; child ends as its direct child, the item
            // whose position is needed. For a layout inside a card inside the list, child becomes
            // the card; if the layout's own parent is the RecyclerView, child stays the layout.
            while (!(currentParent instanceof RecyclerView)) {
                child = currentParent;
                if (currentParent == null) {
                    Log.i("InterscrollerContainer", "Cannot get parent View, reveal option is not available for Interscroller ad.");
                    return;
                }
                // A parent that is not a ViewGroup makes this cast throw, and the catch below logs
                // and returns just as the null case does.
                currentParent = (ViewGroup) currentParent.getParent();
            }

            recyclerView = (RecyclerView) currentParent;
            position = recyclerView.getChildLayoutPosition(child);

            // NO_POSITION means the item has no layout position, so no listener is added.
            if (position == RecyclerView.NO_POSITION) {
                Log.i("InterscrollerContainer", "Cannot get parent View, reveal option is not available for Interscroller ad.");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("InterscrollerContainer", "Cannot get parent View, reveal option is not available for Interscroller ad.");
            return;
        }

        scrollListener = new InterScrollListener(position, scrollY, adInterface);
        recyclerView.addOnScrollListener(scrollListener);
    }

    public final void attachWebViewListener(ViewGroup layout){

        ViewGroup child = layout;
        try {
            ViewGroup parent = (ViewGroup) layout.getParent();
            // Same walk as in attachScrollListener but stopping at a WebView; child ends as the
            // view placed directly inside it and is handed to the listener.
            while (!(parent instanceof WebView)) {
                child = parent;
                if (parent == null) {
                    Log.i("InterscrollerContainer", "Cannot get parent View, reveal option is not available for Interscroller ad.");
                    return;
                }
                parent = (ViewGroup) parent.getParent();
            }
            webView = (WebView) parent;

        } catch (Exception e) {
            e.printStackTrace();
            Log.i("InterscrollerContainer", "Cannot get parent View, reveal option is not available for Interscroller ad.");
            return;
        }

        // The listener is registered on the WebView's ViewTreeObserver, which reports scroll
        // changes within that view tree.
        webView.getViewTreeObserver().addOnScrollChangedListener(new InterScrollWebViewListener(child, scrollY, adInterface));
        if(webView.getHeight() == 0) {
            webView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                }
            });
        }

    }

    public final void bindTo(RelativeLayout layout) {
        try {
            // If the lookup throws, adInterface keeps its earlier value, which is null on a first
            // call, and the check below then returns.
            adInterface = (InterscrollerAdInterface) (AdUnit) placement.getAdRequestById(adRequestId).adProvider.ad;
        } catch (DioSdkException e) {
            Log.i("com.calsavex.ads.ads", e.getLocalizedMessage());
        }

        if(adInterface == null
        || !adInterface.isReadyToPlay(context)){
            return;
        }

        // The ancestor searches depend on the layout's parent chain, which may not be in place
        // before attachment, so an AttachListener is registered on the layout instead.
        if(!ViewCompat.isAttachedToWindow(layout)){
            layout.addOnAttachStateChangeListener(new AttachListener(this, layout));
        } else {
            attachScrollListener(layout);
            if(recyclerView == null) {
                attachWebViewListener(layout);
            }

            renderAd(layout);
        }
    }

    public final void renderAd(ViewGroup layout){
        ConsentIManager deviceDescriptor = Controller.getInstance().deviceDescriptor;
        int containerHeight = 0;

        // Height comes from adHeight, then RecyclerView height, then WebView height, then device
        // pixel height, each skipped when zero. With adHeight 0 and a RecyclerView 1800 px tall,
        // the height is 1800.
        if(adHeight != 0){
            containerHeight = adHeight;
        } else if(recyclerView != null && recyclerView.getHeight() != 0) {
            containerHeight = recyclerView.getHeight();
        } else if(webView != null && webView.getHeight() != 0) {
            containerHeight = webView.getHeight();
        } else {
            containerHeight = deviceDescriptor.getPxHeight();
        }

        try {
            // adjustLayoutSize runs only together with the first render, so an ad rendered earlier
            // keeps the height it was first sized to.
            if(!((Ad) adInterface).beenRendered) {
                adInterface.render(context);
                adInterface.adjustLayoutSize(containerHeight);
            }
            adView = adInterface.getView();
        } catch (AdViewException e) {
            Log.e("InterscrollerContainer", "Failed to create Ad View");
        } catch (DioSdkInternalException e) {
            e.printStackTrace();
        }

        if(adView == null){
            return;
        }

        int containerWidth = deviceDescriptor.getPxWidth();

        RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(containerWidth, containerHeight);
        adView.setLayoutParams(adLayoutParams);

        ViewGroup adParent = (ViewGroup) adView.getParent();

        if(adParent != null){
            adParent.removeView(adView);
        }

        // Earlier children are removed so the ad view becomes the layout's only child.
        if(layout.getChildCount() > 0){
            layout.removeAllViews();
        }

        layout.addView(adView, 0);

        if(recyclerView != null) {

            // For an ad already impressed, any fling listener on the RecyclerView is cleared;
            // otherwise a ViewabilityListener is added only when the ad reports a max acceleration
            // above zero.
            if (((AdUnit) adInterface).impressed) {
                recyclerView.setOnFlingListener(null);
            } else {
                int maxAcceleration = adInterface.getMaxAcceleration();
                if (maxAcceleration > 0) {
                    adInterface.getViewablityMeasurer().addOnViewabilityChangeListener(new ViewabilityListener(this, recyclerView, maxAcceleration));
                }
            }
        }
    }


}
