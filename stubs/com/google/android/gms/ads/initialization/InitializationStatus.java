// Stand-in for Google Mobile Ads (play-services-ads, not served): the state of a start; no
// mediation adapters are here, so it lists none.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
