/*
 * Holds one tooltip: its message, the session number on which it shows, and the screen type it
 * targets. Besides value equality, it derives a preference key name from the screen type. Home
 * tabs get a suffix built from their first non-null identifier; the other screen types get fixed
 * suffixes.
 */
package com.tordato.countryradios.screens.common.tooltips.parsing;

import androidx.emoji2.text.MetadataRepo$$ExternalSynthetic$IA1;
import androidx.transition.ViewUtilsBase;
import androidx.work.NetworkType$EnumUnboxingLocalUtility;

import de.pellatec.truth.h;

import kotlin.jvm.internal.Intrinsics;
import io.grpc.InternalChannelz$Tls;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.Job$Key;

public final class TooltipData {
    public final String message;
    public final TooltipData$ScreenType screenType;
    public final int showOnSessionNumber;

    public TooltipData(String message, int showOnSessionNumber, TooltipData$ScreenType screenType) {
        this.message = message;
        this.showOnSessionNumber = showOnSessionNumber;
        this.screenType = screenType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TooltipData)) {
            return false;
        }
        TooltipData tooltipData = (TooltipData) obj;
        tooltipData.getClass();
        return Intrinsics.areEqual(this.message, tooltipData.message) && this.showOnSessionNumber == tooltipData.showOnSessionNumber && Intrinsics.areEqual(this.screenType, tooltipData.screenType);
    }

    /**
     * Builds "pref_key_tooltip_" plus a suffix. For example, tabKey "news" gives
     * pref_key_tooltip_home_key_news, a tab with only position 1 gives
     * pref_key_tooltip_home_pos_1, and all-null fields give pref_key_tooltip_home.
     */
    public final String getPreferenceName() {
        String suffix;
        // This screen type returns an empty string without the prefix, before the suffix chain is
        // reached.
        if (Intrinsics.areEqual(this.screenType, InternalChannelz$Tls.INSTANCE$2)) {
            return "";
        }
        TooltipData$ScreenType type = this.screenType;
        if (type instanceof TooltipData$HighlightHomeTab) {
            String tabKey = ((TooltipData$HighlightHomeTab) type).tabKey;
            if (tabKey != null) {
                suffix = "home_key_" + tabKey;
            } else {
                String tabName = ((TooltipData$HighlightHomeTab) this.screenType).tabName;
                if (tabName != null) {
                    suffix = "home_name_" + tabName;
                } else {
                    Integer tabPosition = ((TooltipData$HighlightHomeTab) this.screenType).tabPosition;
                    suffix = tabPosition != null ? "home_pos_" + tabPosition : "home";
                }
            }
        } else if (Intrinsics.areEqual(type, Job$Key.INSTANCE)) {
            suffix = "favorites";
        } else if (Intrinsics.areEqual(type, ViewUtilsBase.INSTANCE)) {
            suffix = "podcasts";
        } else if (Intrinsics.areEqual(type, h.INSTANCE$2)) {
            suffix = "preferences";
        } else if (!Intrinsics.areEqual(type, InternalChannelz$Tls.INSTANCE$2)) {
            // Any other screen type implementation throws, so each new one needs its own branch
            // here.
            throw new NoWhenBranchMatchedException();
        } else {
            suffix = "";
        }
        return "pref_key_tooltip_" + suffix;
    }

    public final int hashCode() {
        // screenType must be non-null, because its hashCode is called directly.
        return this.screenType.hashCode() + NetworkType$EnumUnboxingLocalUtility.m(this.showOnSessionNumber, MetadataRepo$$ExternalSynthetic$IA1.m(this.message, 31, 31), 31);
    }

    public final String toString() {
        String text = this.message;
        int sessionNumber = this.showOnSessionNumber;
        TooltipData$ScreenType type = this.screenType;
        // enabled=true is fixed text; no field backs it.
        return "TooltipData(enabled=true, message=" + text + ", showOnSessionNumber=" + sessionNumber + ", screenType=" + type + ")";
    }
}
