// Stand-in for Google Mobile Ads (play-services-ads, not served by any registry here). Hears the revenue
// of an impression.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
