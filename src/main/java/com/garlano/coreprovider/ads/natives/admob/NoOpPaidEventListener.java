/*
 * Ignores every paid event; AdMobNativeLoadListener sets it on each native ad that reaches its
 * finishing stage.
 */
package com.garlano.coreprovider.ads.natives.admob;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class NoOpPaidEventListener implements OnPaidEventListener {
    @Override
    public final void onPaidEvent(AdValue value) {}
}
