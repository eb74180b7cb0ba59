/*
 * Holds two final ints, popupLocation and showAtSession, as a value with field-based equality and
 * a toString that names location codes.
 */
package com.tordato.countryradios.remoteconfig.nearme;

import androidx.compose.animation.core.f;

import org.jetbrains.annotations.NotNull;

public final class NearMePopupRemoteConfig {
    @NotNull
    public static final NearMePopupConfigCompanion Companion = new NearMePopupConfigCompanion();
    /**
     * Location 4 prints as AFTER_PLAY, so the default shows as AFTER_PLAY with showAtSession 0.
     */
    public static final NearMePopupRemoteConfig DEFAULT = new NearMePopupRemoteConfig(4, 0);
    public final int popupLocation;
    public final int showAtSession;

    public NearMePopupRemoteConfig(int popupLocation, int showAtSession) {
        this.popupLocation = popupLocation;
        this.showAtSession = showAtSession;
    }

    @Override
    public final boolean equals(final Object obj) {
        // The same reference returns true at once. Otherwise obj must be of this final class and
        // both ints must match, so null or any other type gives false.
        if (this != obj) {
            if (obj instanceof NearMePopupRemoteConfig) {
                NearMePopupRemoteConfig other = (NearMePopupRemoteConfig) obj;
                if (this.popupLocation == other.popupLocation && this.showAtSession == other.showAtSession) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Multiplies f.f of popupLocation by 31 and adds the hash of showAtSession, using only the
        // two fields that equals compares.
        return (f.f(this.popupLocation) * 31 + Integer.hashCode(this.showAtSession));
    }

    @NotNull
    @Override
    public final String toString() {
        String popupLocationName = null;
        switch (this.popupLocation) {
            case 1:
                popupLocationName = "DO_NOT_SHOW";
                break;
            case 2:
                popupLocationName = "SHOW_AT_MAIN_ACTIVITY";
                break;
            case 3:
                popupLocationName = "SHOW_AT_TAB_NEAR_ME";
                break;
            case 4:
                popupLocationName = "AFTER_PLAY";
                break;
            // Any code outside 1 to 4, such as 0 or 5, prints as the text null.
            default:
                popupLocationName = "null";
        }

        return "NearMePopupRemoteConfig(popupLocation=" + popupLocationName + ", showAtSession=" + this.showAtSession + ")";
    }
}
