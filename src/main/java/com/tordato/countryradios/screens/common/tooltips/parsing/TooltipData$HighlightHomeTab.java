/*
 * Tooltip screen type that points at a home tab, identified by key, display name or position, any
 * of which may be null. It behaves as a value: equals, hashCode and toString cover all three
 * fields and tolerate nulls.
 */
package com.tordato.countryradios.screens.common.tooltips.parsing;

import kotlin.jvm.internal.Intrinsics;

public final class TooltipData$HighlightHomeTab implements TooltipData$ScreenType {
    /**
     * TooltipData.getPreferenceName uses tabKey first, then tabName, then tabPosition, to name
     * this tab.
     */
    public final String tabKey;
    public final String tabName;
    public final Integer tabPosition;

    public TooltipData$HighlightHomeTab(String tabKey, String tabName, Integer tabPosition) {
        this.tabKey = tabKey;
        this.tabName = tabName;
        this.tabPosition = tabPosition;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TooltipData$HighlightHomeTab)) {
            return false;
        }
        TooltipData$HighlightHomeTab highlightHomeTab = (TooltipData$HighlightHomeTab) obj;
        return Intrinsics.areEqual(this.tabKey, highlightHomeTab.tabKey) && Intrinsics.areEqual(this.tabName, highlightHomeTab.tabName) && Intrinsics.areEqual(this.tabPosition, highlightHomeTab.tabPosition);
    }

    /**
     * Computes ((keyHash * 31) + nameHash) * 31 + positionHash, counting each null as 0. All-null
     * fields hash to 0, and a tab with only position 2 hashes to 2.
     */
    public final int hashCode() {
        String key = this.tabKey;
        int positionHash = 0;
        int hashCode = (key == null ? 0 : key.hashCode()) * 31;
        String name = this.tabName;
        int hashCode2 = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        Integer position = this.tabPosition;
        if (position != null) {
            positionHash = position.hashCode();
        }
        return hashCode2 + positionHash;
    }

    public final String toString() {
        String key = this.tabKey;
        String name = this.tabName;
        Integer position = this.tabPosition;
        return "HighlightHomeTab(tabKey=" + key + ", tabName=" + name + ", tabPosition=" + position + ")";
    }
}
