/*
 * Builds a slot group with the given group name that holds one ad size for the given slot id. Case
 * 1 of the switch-map lookup gives a 320×50 size, case 2 gives 320×250, and any other value throws
 * NoWhenBranchMatchedException.
 */
package com.garlano.coreprovider.ads.networks.amazon;

import androidx.compose.animation.core.f;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdSize;

import kotlin.NoWhenBranchMatchedException;

public final class AdSlotGroupFactory {

    public static AdRegistration.SlotGroup createSlotGroup(int adSize, String adSlotId, String adSlotGroup) {
        AdRegistration.SlotGroup slotGroup = new AdRegistration.SlotGroup(adSlotGroup);
        // The value f.f returns for adSize indexes the switch map. An index past the map throws
        // ArrayIndexOutOfBoundsException, and an unmapped entry of 0 reaches the default branch.
        int mappedSize = AdSizeSwitchMap.$EnumSwitchMapping$0[f.f(adSize)];
        DTBAdSize dtbAdSize;
        switch (mappedSize) {
            case 1:
                dtbAdSize = new DTBAdSize(320, 50, adSlotId);
                break;
            case 2:
                dtbAdSize = new DTBAdSize(320, 250, adSlotId);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        slotGroup.addSlot(dtbAdSize);
        return slotGroup;
    }
}
