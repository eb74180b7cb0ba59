// Stand-in for Google Mobile Ads' mediation API (play-services-ads, not served here):
// a mediated banner: its view.
package com.google.android.gms.ads.mediation;

import android.view.View;

public interface MediationBannerAd {
    View getView();
}
