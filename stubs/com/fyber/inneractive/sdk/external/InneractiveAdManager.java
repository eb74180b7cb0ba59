// Stand-in (adnets part) for DT Exchange's (Fyber's) SDK, not served: keeps the mute setting the app
// gives it; it serves no ads.
package com.fyber.inneractive.sdk.external;

public final class InneractiveAdManager {
    private static boolean muteVideo;

    private InneractiveAdManager() {
    }

    public static void setMuteVideo(boolean mute) {
        muteVideo = mute;
    }

    public static boolean getMuteVideo() {
        return muteVideo;
    }
}
