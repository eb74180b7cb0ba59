// Stand-in for AppLovin's AdMob mediation adapter, not served here: the key of its network extras.
package com.applovin.mediation;

public final class ApplovinAdapter {
}
