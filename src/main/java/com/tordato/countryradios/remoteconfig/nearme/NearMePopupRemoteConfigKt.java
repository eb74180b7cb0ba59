/*
 * Maps a NearMePopupLocation to the analytics test branch reported for it.
 */
package com.tordato.countryradios.remoteconfig.nearme;

import com.garlano.ituner.analytics2.AnalyticsManager2.LocationPermissionTestBranch;

import kotlin.NoWhenBranchMatchedException;

public abstract class NearMePopupRemoteConfigKt {
    public static final LocationPermissionTestBranch toAnalytics(NearMePopupLocation nearMePopupLocation) {
        // Matches on ordinal, which is declaration order, not the code field used when parsing
        // remote config. Reordering the constants changes the branch reported, and an ordinal
        // above 3 throws NoWhenBranchMatchedException.
        int ordinal = nearMePopupLocation.ordinal();
        if (ordinal == 0) {
            return LocationPermissionTestBranch.NO_POPUP;
        }
        if (ordinal == 1) {
            return LocationPermissionTestBranch.POPUP_AT_MAIN_ACTIVITY;
        }
        if (ordinal == 2) {
            return LocationPermissionTestBranch.POPUP_INSIDE_NEAR_ME;
        }
        if (ordinal == 3) {
            return LocationPermissionTestBranch.AFTER_PLAY;
        }
        throw new NoWhenBranchMatchedException();
    }
}
