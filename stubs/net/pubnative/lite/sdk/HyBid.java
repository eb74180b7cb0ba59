// Stand-in for the HyBid (Verve) SDK, not served by any registry here: keeps the app token, the
// location setting and the user's consent that the app hands it; it serves no ads.
package net.pubnative.lite.sdk;

import android.app.Application;

public final class HyBid {
    private static String appToken;
    private static boolean locationUpdatesEnabled = true;
    private static final UserDataManager userDataManager = new UserDataManager();

    private HyBid() {
    }

    public static void initialize(String appToken, Application application) {
        HyBid.appToken = appToken;
    }

    public static boolean isInitialized() {
        return appToken != null;
    }

    public static void setLocationUpdatesEnabled(boolean enabled) {
        locationUpdatesEnabled = enabled;
    }

    public static UserDataManager getUserDataManager() {
        return userDataManager;
    }

    public static final class UserDataManager {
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
}
