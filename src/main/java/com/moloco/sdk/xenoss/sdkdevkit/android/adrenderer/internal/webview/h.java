package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import com.applovin.mediation.MaxAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import p.haeg.ads.MaxInterstitialListener;

/**
 * R8 lambda group under this minified name (one class, a selector per lambda). Selector 15: the
 * AppLovin interstitial listener's close, run once the engine's event bus is idle after the ad
 * closed: the app is told the ad was hidden. The other selectors' bodies had no source: each
 * throws UnsupportedOperationException naming itself, as no caller in the build runs it.
 */
public final class h implements Function0<Unit> {
    public final int a;
    public final Object b;
    public final Object c;

    public h(int selector, Object first, Object second) {
        this.a = selector;
        this.b = first;
        this.c = second;
    }

    @Override
    public Unit invoke() {
        if (a == 15) {
            MaxInterstitialListener.callNotifyAdHidden((MaxInterstitialListener) b, (MaxAd) c);
            return Unit.INSTANCE;
        }
        throw new UnsupportedOperationException("internal.webview.h " + a);
    }
}
