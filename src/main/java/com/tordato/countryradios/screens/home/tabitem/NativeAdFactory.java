/*
 * Produces one object per invoke call from the stored Context, with the branch fixed by the
 * classId given at construction. Ids 0, 1 and 2 each create a new NativeAdContainerView on every
 * call, so callers never share one view. Ids 3 and 4 delegate to q.a and x.b. Every other id,
 * negative ones included, goes to WebViewInfoProvider.Companion.instance.
 */
package com.tordato.countryradios.screens.home.tabitem;

import android.content.Context;

import com.garlano.ituner.ad.natives.NativeAdContainerView;
import com.tordato.radios.egypt.R;
import com.inmobi.media.q;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.x;

import io.cloudx.sdk.internal.httpclient.WebViewInfoProvider;

/**
 * Cases 0 to 2 each build an identical NativeAdContainerView with the same small layout. Cases 3, 4 and
 * default pass the context to SDK helpers and return their result.
 */
public final class NativeAdFactory implements kotlin.jvm.functions.a {
    /**
     * Never changes after construction, so a given factory always takes the same branch; values
     * outside 0 to 4 all reach the default branch.
     */
    public final int classId;
    /**
     * Kept for the factory's whole lifetime and passed to whichever branch runs.
     */
    public final Context context;

    public NativeAdFactory(Context context, int i) {
        this.classId = i;
        this.context = context;
    }

    // classId selects which of the merged factory bodies runs
    @Override
    public final Object invoke() {
        int which = this.classId;
        Context context = this.context;
        switch (which) {
            case 0:
                NativeAdContainerView nativeAdView = new NativeAdContainerView(context);
                // The layout is set on the view before it is returned, so callers receive it
                // already configured.
                nativeAdView.setLayoutResource(R.layout.v_best_native_ad_small_v4);
                return nativeAdView;
            case 1:
                NativeAdContainerView nativeAdView2 = new NativeAdContainerView(context);
                nativeAdView2.setLayoutResource(R.layout.v_best_native_ad_small_v4);
                return nativeAdView2;
            case 2:
                NativeAdContainerView nativeAdView3 = new NativeAdContainerView(context);
                nativeAdView3.setLayoutResource(R.layout.v_best_native_ad_small_v4);
                return nativeAdView3;
            case 3:
                return q.a(context);
            case 4:
                return x.b(context);
            default:
                // Reached for any id other than 0 to 4, for example 5 or -1.
                return WebViewInfoProvider.Companion.instance(context);
        }
    }
}
