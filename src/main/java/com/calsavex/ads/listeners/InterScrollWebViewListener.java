/*
 * Applies the same reveal or sticky-header translations to an ad placed inside a scrolling web
 * container. The updates follow view tree scroll changes rather than list scrolls. The ad's top is
 * measured from the web container's Y plus ancestor tops and compared with the parent's scroll
 * position.
 */
package com.calsavex.ads.listeners;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.tordato.radios.egypt.R;
import com.calsavex.ads.ads.supers.HtmlAd;
import com.calsavex.ads.ads.supers.InterscrollerAdInterface;

public final class InterScrollWebViewListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ViewGroup webContainer;
    public final int offset;
    public final InterscrollerAdInterface adInterface;

    public InterScrollWebViewListener(ViewGroup webContainer, int offset, InterscrollerAdInterface adInterface) {
        this.webContainer = webContainer;
        this.offset = offset;
        this.adInterface = adInterface;
    }

    @Override
    public void onScrollChanged() {
        ViewGroup parent;
        ViewGroup adContainer;
        try {
            parent = (ViewGroup) webContainer.getParent();
            adContainer = webContainer.findViewById(R.string.dioAdContainerLayout);
        } catch (Exception e) {
            Log.e("InterScrollListener", "Failed to get AD view.");
            return;
        }
        if (parent != null && adContainer != null && adContainer.getVisibility() == View.VISIBLE) {

            int currentScrollY = parent.getScrollY();

            // Adds the tops of the ad container and its ancestors below the web container to the
            // web container's Y; a failed cast or null parent ends the sum early.
            int totalTopY = (int) webContainer.getY();
            ViewGroup vg = adContainer;
            while (vg != webContainer) {
                try {
                    totalTopY += vg.getTop();
                    vg = (ViewGroup) vg.getParent();
                } catch (Exception e) {
                    break;
                }
            }
            if (adInterface.isReveal()) {
                // E.g. scrollY 500, totalTopY 800 and offset 0 move the container by -300 and the
                // header by 300, which shrinks as the ad nears the top.
                adContainer.setTranslationY(currentScrollY - totalTopY + offset);
                adInterface.getHeaderLayout().setTranslationY(Math.max(totalTopY - currentScrollY - offset, 0));
                if (adInterface instanceof HtmlAd) {
                    try {
                        ViewGroup webView = (ViewGroup) adContainer.getChildAt(0);
                        webView.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Without reveal, the header stays put until scrollY passes totalTopY minus
                // offset, then follows the excess.
                adInterface.getHeaderLayout().setTranslationY(Math.max(currentScrollY - totalTopY + offset, 0));
            }
        }
    }
}
