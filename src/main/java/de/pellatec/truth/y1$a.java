// Own code (written for the build): the native ad factory that HomeTabItemAdapter
// hands to ContentNativeAdsAdapter.injectAdsOnGrid. Each call makes a new AdvancedNativeAd with the
// ad's own layout; kind tells which list asks (1: the home tab lists, 2: a podcast's episodes and 4: search
// results in the other version's adapters).
package de.pellatec.truth;

import android.content.Context;

import com.garlano.ituner.ad.natives.AdvancedNativeAd;

public final class y1$a implements kotlin.jvm.functions.a {
    public final Context context;
    public final int kind;

    public y1$a(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new AdvancedNativeAd(context);
    }
}
