/*
 * Reports the end of a native ad load to one NativeAdContainerView. As an RxJava Consumer, accept
 * handles either a load error (mode 0) or a loaded NativeAdViewHolder (any other mode). As an
 * Action, run handles completion with no ad. Every path hides the loading overlay and clears
 * adLoaded, and attached becomes true only when an ad view has been added.
 */
package com.garlano.ituner.ad.natives;

import android.view.View;
import android.view.ViewGroup;

import com.garlano.coreprovider.ads.natives.NativeAdViewHolder;
import com.tordato.radios.egypt.R;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class NativeAdCallback implements Consumer, Action {
    public final NativeAdContainerView target;
    /**
     * Read only by accept; run ignores it.
     */
    public final int mode;

    public NativeAdCallback(NativeAdContainerView target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void accept(final Object obj) {
        final NativeAdContainerView adView = this.target;
        switch (mode) {
            case 0:
                final Throwable error = (Throwable) obj;
                final timber.log.c tree = timber.log.e.a;
                Objects.toString(error);
                tree.getClass();
                final View loadingOverlay = adView.findViewById(R.id.loading_overlay);
                if (loadingOverlay != null) {
                    loadingOverlay.setVisibility(View.GONE);
                }
                // On error the container is marked as having no attached ad.
                adView.adLoaded = false;
                adView.attached = false;
                break;
            default:
                NativeAdViewHolder nativeAdView = (NativeAdViewHolder) obj;
                timber.log.e.a.getClass();
                adView.adLoaded = false;
                adView.attached = true;
                // Clears the old children so the container holds only the new ad view, which the
                // -1 (MATCH_PARENT) params stretch in both dimensions.
                adView.removeAllViews();

                adView.addView(nativeAdView.adView, new ViewGroup.LayoutParams(-1, -1));

                // The search runs after removeAllViews, so it finds an overlay only in the
                // container itself or inside the newly added ad view.
                final View loadingOverlay2 = adView.findViewById(R.id.loading_overlay);
                if (loadingOverlay2 != null) {
                    loadingOverlay2.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void run() {
        // Completion without an ad resets the container the same way the error path does.
        timber.log.e.a.getClass();
        final NativeAdContainerView adView = this.target;
        final View loadingOverlay = adView.findViewById(R.id.loading_overlay);
        if (loadingOverlay != null) {
            loadingOverlay.setVisibility(View.GONE);
        }
        adView.adLoaded = false;
        adView.attached = false;
    }
}
