// Stand-in for Google Mobile Ads' AdMob adapter (not served here): the key under which AdMob's
// network extras go into a request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
