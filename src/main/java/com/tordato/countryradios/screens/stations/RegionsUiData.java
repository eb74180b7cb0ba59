/*
 * Immutable value holding the region list to show, the index of the selected entry and a hasStates
 * flag. Equality, hashing and the text form are all built from these three fields.
 */
package com.tordato.countryradios.screens.stations;

import a.d$$ExternalSyntheticOutline0;

import androidx.work.NetworkType$EnumUnboxingLocalUtility;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RegionsUiData {
    public final boolean hasStates;
    public final List regions;
    public final int selectedPosition;

    public RegionsUiData(int selectedPosition, List regions, boolean hasStates) {
        this.hasStates = hasStates;
        this.regions = regions;
        this.selectedPosition = selectedPosition;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegionsUiData)) {
            return false;
        }
        RegionsUiData regionsUiData = (RegionsUiData) obj;
        // Intrinsics.areEqual treats two null lists as equal and otherwise uses List.equals, so
        // the same regions in a different order make the objects unequal.
        return this.hasStates == regionsUiData.hasStates && Intrinsics.areEqual(this.regions, regionsUiData.regions) && this.selectedPosition == regionsUiData.selectedPosition;
    }

    public final int hashCode() {
        // hasStates contributes 1 or 0 times 31 before the helper mixes in the regions list.
        // selectedPosition is added last as its own value, since Integer.hashCode returns the int
        // itself.
        return Integer.hashCode(this.selectedPosition) + NetworkType$EnumUnboxingLocalUtility.m(this.regions, (this.hasStates ? 1 : 0) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RegionsUiData(hasStates=");
        sb.append(this.hasStates);
        sb.append(", regions=");
        sb.append(this.regions);
        sb.append(", selectedPosition=");
        return d$$ExternalSyntheticOutline0.m(sb, this.selectedPosition, ")");
    }
}
