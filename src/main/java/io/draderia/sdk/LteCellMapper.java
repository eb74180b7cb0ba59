/*
 * Turns one LTE CellInfo into a CellTowerInfo by copying identity and signal readings into the
 * fixed positional slots of its constructor. Slots that belong to other radio types stay null. A
 * reading whose platform API may be missing is taken only when its DeviceCapabilities check passes
 * and is null otherwise, so one code path serves old and new devices. Each raw number passes
 * through CellIdentityUtils.toNullableInt before it is stored.
 */
package io.draderia.sdk;

import android.telephony.CellIdentityLte;
import android.telephony.CellInfoLte;
import android.telephony.CellSignalStrengthLte;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps LTE cell measurements to [CellTowerInfo].
 */
public final class LteCellMapper {
    public static final LteCellMapper INSTANCE = new LteCellMapper();

    private LteCellMapper() {
    }

    public final CellTowerInfo fromLte(CellInfoLte cell) {
        CellIdentityLte identity = cell.getCellIdentity();
        CellSignalStrengthLte signal = cell.getCellSignalStrength();

        List<String> additionalPlmns = additionalPlmns(identity);
        CellIdentityUtils utils = CellIdentityUtils.INSTANCE;
        // ci is read once here because its slot takes a Long: a non-null Integer is widened, so
        // 12345 becomes 12345L, and null stays null.
        Integer ci = utils.toNullableInt(identity.getCi());
        CharSequence operatorAlphaLong = DeviceCapabilities.isAtLeastP() ? identity.getOperatorAlphaLong() : null;
        CharSequence operatorAlphaShort = DeviceCapabilities.isAtLeastP() ? identity.getOperatorAlphaShort() : null;
        // The slot order matches the getters in NrCellMapper's copy call: tac second, earfcn
        // third, bands fifth, ci eighth, pci twentieth, rsrp to rssnr twenty-third to
        // twenty-sixth, and timing advance just before the type.
        return new CellTowerInfo(
            additionalPlmns,
            utils.toNullableInt(identity.getTac()),
            utils.toNullableInt(identity.getEarfcn()),
            utils.toNullableInt(signal.getAsuLevel()),
            validBands(identity),
            DeviceCapabilities.isAtLeastP() ? utils.toNullableInt(identity.getBandwidth()) : null,
            null,
            ci != null ? Long.valueOf(ci.intValue()) : null,
            null,
            DeviceCapabilities.hasSignalQualityApi() ? utils.toNullableInt(signal.getCqi()) : null,
            DeviceCapabilities.hasCsiApi() ? utils.toNullableInt(signal.getCqiTableIndex()) : null,
            null,
            null,
            null,
            null,
            utils.mccOf(identity),
            utils.mncOf(identity),
            operatorAlphaLong != null ? operatorAlphaLong.toString() : null,
            operatorAlphaShort != null ? operatorAlphaShort.toString() : null,
            utils.toNullableInt(identity.getPci()),
            null,
            null,
            DeviceCapabilities.hasSignalQualityApi() ? utils.toNullableInt(signal.getRsrp()) : null,
            DeviceCapabilities.hasSignalQualityApi() ? utils.toNullableInt(signal.getRsrq()) : null,
            DeviceCapabilities.hasRssiApi() ? utils.toNullableInt(signal.getRssi()) : null,
            DeviceCapabilities.hasSignalQualityApi() ? utils.toNullableInt(signal.getRssnr()) : null,
            utils.toNullableInt(signal.getDbm()),
            null,
            null,
            null,
            null,
            null,
            utils.toNullableInt(signal.getTimingAdvance()),
            RadioAccessTechnology.LTE
        );
    }

    /**
     * Returns null both when the capability check fails and when the cell lists no extra PLMNs, so
     * this slot never holds an empty list.
     */
    private final List<String> additionalPlmns(CellIdentityLte identity) {
        if (!DeviceCapabilities.hasAdditionalPlmnApi()) {
            return null;
        }

        Iterable<String> plmns = identity.getAdditionalPlmns();
        List<String> plmnList = kotlin.collections.s.O0(plmns);

        return plmnList.isEmpty() ? null : plmnList;
    }

    /**
     * Uses the same capability check as additionalPlmns, but returns an empty list rather than
     * null when every band is dropped; bands {3, Integer.MAX_VALUE, 20} give [3, 20].
     */
    private final List<Integer> validBands(CellIdentityLte identity) {
        if (!DeviceCapabilities.hasAdditionalPlmnApi()) {
            return null;
        }
        int[] bands = identity.getBands();
        Iterable<Integer> allBands = kotlin.collections.p_2.u0(bands);

        // Integer.MAX_VALUE marks an unavailable band
        List<Integer> filteredBands = new ArrayList<>();
        for (Integer band : allBands) {
            if (band != Integer.MAX_VALUE) {
                filteredBands.add(band);
            }
        }
        return filteredBands;
    }
}
