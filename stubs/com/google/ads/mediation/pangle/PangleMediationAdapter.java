// Stand-in for the Pangle adapter of Google Mobile Ads mediation, not served: keeps the
// personalised-ads consent the app hands it (1 granted, 0 refused); it mediates no ads.
package com.google.ads.mediation.pangle;

public final class PangleMediationAdapter {
    private static int paConsent = -1;

    private PangleMediationAdapter() {
    }

    public static void setPAConsent(int consent) {
        paConsent = consent;
    }

    public static int getPAConsent() {
        return paConsent;
    }
}
