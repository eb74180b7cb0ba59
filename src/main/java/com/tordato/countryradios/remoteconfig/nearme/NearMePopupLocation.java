package com.tordato.countryradios.remoteconfig.nearme;

/**
 * Where the location permission popup is offered. code is the value of "popup_location" in the
 * SHOW_LOCATION_POPUP_SETTINGS remote config (NearMePopupRemoteConfig.DEFAULT's 4 is AFTER_PLAY).
 */
public enum NearMePopupLocation {
    NO_POPUP(1),
    POPUP_AT_MAIN_ACTIVITY(2),
    POPUP_INSIDE_NEAR_ME(3),
    AFTER_PLAY(4);

    public final int code;

    NearMePopupLocation(int code) {
        this.code = code;
    }
}
