/*
 * Moves an ad's container and header as a RecyclerView scrolls, for either a reveal or a
 * sticky-header effect. On each scroll it finds the ad item at the given position and measures the
 * container's top relative to the list. It then sets translations from that top and the offset.
 */
package com.calsavex.ads.listeners;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordato.radios.egypt.R;
import com.calsavex.ads.ads.supers.HtmlAd;
import com.calsavex.ads.ads.supers.InterscrollerAdInterface;

public final class InterScrollListener extends RecyclerView.OnScrollListener {
    public final int offset;
    public final int position;
    public final InterscrollerAdInterface adInterface;


    public InterScrollListener(int adViewPosition, int offset, InterscrollerAdInterface adInterface) {
        super();
        this.adInterface = adInterface;
        this.offset = offset;
        this.position = adViewPosition;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ViewGroup adView;
        try {
            // The lookup can throw or return null when the ad row is not laid out; either way
            // nothing moves on this scroll.
            adView = (ViewGroup) recyclerView.getLayoutManager().findViewByPosition(position);
        } catch (Exception e) {
            Log.e("InterScrollListener", "Failed to get AD view.");
            adView = null;
        }

        if (adView != null && adView.getVisibility() == View.VISIBLE) {

            View adContainer = adView.findViewById(R.string.dioAdContainerLayout);

            if (adContainer == null) {
                Log.e("InterScrollListener", "Failed to get AD view.");
                return;
            }
            // Adds the tops of the container and each ancestor below the item to the item's top,
            // e.g. item at 300 and container at 20 gives 320. A broken parent chain ends the sum
            // early.
            int totalTop = adView.getTop();
            try{
                ViewGroup vg = (ViewGroup) adContainer;
                while (vg != adView) {
                    totalTop += vg.getTop();
                    vg = (ViewGroup) vg.getParent();
                }
            } catch (Exception e) {
                //something is gone wrong
            }

            if (adInterface.isReveal()) {
                // With totalTop 320 and offset 0, the container shifts up 320 to sit at the list
                // top, while the header is pushed down 320.
                adContainer.setTranslationY(-totalTop + offset);
                adInterface.getHeaderLayout().setTranslationY(Math.max(totalTop - offset, 0));
                ViewGroup ad = (ViewGroup) adContainer;
                if (adInterface instanceof HtmlAd) {
                    try {
                        ViewGroup webContainer = (ViewGroup) ad.getChildAt(0);
                        webContainer.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Without reveal, the header only moves once the ad scrolls past the offset, e.g.
                // totalTop -50 gives a translation of 50.
                adInterface.getHeaderLayout().setTranslationY(Math.max(-totalTop + offset, 0));
            }
        }
    }
}
