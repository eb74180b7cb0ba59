// Stand-in for the HyBid (Verve) SDK, not served by any registry here: the user's consent the app
// grants or denies.
package net.pubnative.lite.sdk;

public final class UserDataManager {
    private Boolean consent;

    public void grantConsent() {
        consent = true;
    }

    public void denyConsent() {
        consent = false;
    }

    public Boolean getConsent() {
        return consent;
    }
}
