// Stand-in for Google's AppLovin mediation adapter, not served here: the key of its network extras.
package com.google.ads.mediation.applovin;

public final class AppLovinMediationAdapter {
}
