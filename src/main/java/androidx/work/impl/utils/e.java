/*
 * Defers one of two four-argument calls behind a no-argument Function0, with the arguments
 * captured at construction. Selector 0 runs WorkForegroundUpdater.a with an updater, a work UUID,
 * a ForegroundInfo and a Context. Any other selector hands a native-banner bridge, an ad, a
 * view-adapter listener and a Bundle to the bridge listener's static e.
 */
package androidx.work.impl.utils;

import android.content.Context;
import android.os.Bundle;

import androidx.work.ForegroundInfo;

import io.cloudx.sdk.CloudXNativeAd;
import io.cloudx.sdk.adapter.CloudXAdViewAdapterListener;
import io.cloudx.sdk.internal.ads.banner.NativeBannerBridge;
import io.cloudx.sdk.internal.ads.banner.NativeBannerBridge$load$bridgeListener$1;

import java.util.UUID;

public final class e implements kotlin.jvm.functions.Function0
{
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    /**
     * Arguments are stored as plain Objects, in the same order that invoke later casts them to. A
     * mismatch shows up only as ClassCastException on invoke.
     */
    public e(Object obj, Object obj2, Object obj3, Object obj4, int i)
    {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
        this.e = obj4;
    }

    public final Object invoke()
    {
        switch (this.a)
        {
            // The value returned by the chosen call is passed back unchanged as the result of
            // invoke.
            case 0:
                return WorkForegroundUpdater.a((WorkForegroundUpdater) this.b, (UUID) this.c, (ForegroundInfo) this.d, (Context) this.e);
            default:
            {
                NativeBannerBridge this_load = (NativeBannerBridge) this.b;
                CloudXNativeAd ad = (CloudXNativeAd) this.c;
                CloudXAdViewAdapterListener listener = (CloudXAdViewAdapterListener) this.d;
                Bundle bundle = (Bundle) this.e;
                return NativeBannerBridge$load$bridgeListener$1.e(this_load, ad, listener, bundle);
            }
        }
    }
}
