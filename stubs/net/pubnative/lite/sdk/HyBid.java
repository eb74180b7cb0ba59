// Stand-in for the HyBid (Verve) SDK, not served by any registry here: keeps the app token, the
// location and video audio settings and the user's consent that the app hands it; it serves no ads.
package net.pubnative.lite.sdk;

import android.app.Application;

import net.pubnative.lite.sdk.vpaid.enums.AudioState;

public final class HyBid {
    private static String appToken;
    private static boolean locationUpdatesEnabled = true;
    private static final UserDataManager userDataManager = new UserDataManager();
    private static AudioState videoAudioStatus = AudioState.DEFAULT;

    private HyBid() {
    }

    /** Told when the SDK's start-up has finished, and whether it succeeded. */
    public interface InitialisationListener {
        void onInitialisationFinished(boolean success);
    }

    public static void initialize(String appToken, Application application) {
        HyBid.appToken = appToken;
    }

    private static boolean testMode;

    /** The test mode a mediation adapter sets. */
    public static void setTestMode(boolean testMode) {
        HyBid.testMode = testMode;
    }

    /** The stand-in's version. */
    public static String getSdkVersion() {
        return "stand-in";
    }

    /** No HyBid bidder is here, so there is no request signal for an auction. */
    public static String getEncodedCustomRequestSignalData() {
        return null;
    }

    public static boolean isInitialized() {
        return appToken != null;
    }

    public static void setLocationUpdatesEnabled(boolean enabled) {
        locationUpdatesEnabled = enabled;
    }

    public static void setVideoAudioStatus(AudioState state) {
        videoAudioStatus = state;
    }

    public static AudioState getVideoAudioStatus() {
        return videoAudioStatus;
    }

    public static UserDataManager getUserDataManager() {
        return userDataManager;
    }

}
