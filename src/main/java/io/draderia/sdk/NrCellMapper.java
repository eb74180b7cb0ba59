/*
 * Turns NR readings into a CellTowerInfo in two stages. fromNrSignal fills only the signal slots
 * from a CellSignalStrengthNr, and fromNr copies that result and overwrites the identity slots
 * from the cell's CellIdentityNr. Because fromNr starts from fromNrSignal's output, a signal field
 * added there reaches fromNr with no other change. A caller holding only a signal object can use
 * fromNrSignal alone and gets null identity slots. Version-dependent readings are taken only when
 * the matching DeviceCapabilities check passes.
 */
package io.draderia.sdk;

import android.telephony.CellIdentityNr;
import android.telephony.CellInfoNr;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthNr;

import java.util.ArrayList;
import java.util.List;

public final class NrCellMapper {
    public static final NrCellMapper INSTANCE = new NrCellMapper();

    private NrCellMapper() {
    }

    public final CellTowerInfo fromNr(CellInfoNr cellInfoNr) {
        // getCellIdentity and getCellSignalStrength are declared with their base types, so each
        // result goes through a helper call that is assigned to the NR type before NR-only getters
        // can be called on it.
        CellIdentityNr identity = androidx.work.impl.utils.c.d(cellInfoNr.getCellIdentity());

        CellSignalStrength cellSignalStrength = cellInfoNr.getCellSignalStrength();
        CellSignalStrengthNr signal = com.applovin.impl.sdk.a0.g(cellSignalStrength);

        CellTowerInfo base = fromNrSignal(signal);

        List<String> additionalPlmns = additionalPlmns(identity);
        CellIdentityUtils utils = CellIdentityUtils.INSTANCE;
        Integer tac = utils.toNullableInt(identity.getTac());
        Integer nrarfcn = utils.toNullableInt(identity.getNrarfcn());
        List<Integer> validBands = validBands(identity);
        // nci goes through toNullableLong because getNci returns a long; it fills the eighth slot,
        // which the other mappers fill with a widened int.
        Long nci = utils.toNullableLong(identity.getNci());
        // Unlike the LTE and WCDMA mappers, mcc, mnc and the operator names are read directly
        // here, with no CellIdentityUtils helper and no DeviceCapabilities check.
        String mcc = identity.getMccString();
        String mnc = identity.getMncString();
        CharSequence longName = identity.getOperatorAlphaLong();
        String operatorJavaLong = longName != null ? longName.toString() : null;
        CharSequence shortName = identity.getOperatorAlphaShort();
        String operatorJavaShort = shortName != null ? shortName.toString() : null;
        Integer pci = utils.toNullableInt(identity.getPci());

        // The arguments are positional and must follow CellTowerInfo's field order, with nci in
        // the eighth slot as in the other mappers; the fields not read here keep base's values.
        CellTowerInfo updated = base.copy(
            additionalPlmns,
            tac,
            nrarfcn,
            base.getAsuLevel(),
            validBands,
            base.getBandwidth(),
            base.getBitErrorRate(),
            nci,
            base.getConnectionStatus(),
            base.getCqi(),
            base.getCqiTableIndex(),
            base.getCsiRsrp(),
            base.getCsiRsrq(),
            base.getCsiSinr(),
            base.getEcno(),
            mcc,
            mnc,
            operatorJavaLong,
            operatorJavaShort,
            pci,
            base.getRegistered(),
            base.getRscp(),
            base.getRsrp(),
            base.getRsrq(),
            base.getRssi(),
            base.getRssnr(),
            base.getSignalStrengthDbm(),
            base.getSsRsrp(),
            base.getSsRsrq(),
            base.getSsSinr(),
            base.getSubscriptionId(),
            base.getTimestamp(),
            base.getTimingAdvance(),
            base.getType()
        );
        return updated;
    }

    public final CellTowerInfo fromNrSignal(CellSignalStrengthNr signal) {
        CellIdentityUtils utils = CellIdentityUtils.INSTANCE;
        Integer asuLevel = utils.toNullableInt(signal.getAsuLevel());
        // The three CSI readings share one capability check. When it fails all three slots stay
        // null, while the SS readings below are still read.
        Integer csiRsrp = !DeviceCapabilities.hasCsiApi() ? null : utils.toNullableInt(signal.getCsiRsrp());
        Integer csiRsrq = !DeviceCapabilities.hasCsiApi() ? null : utils.toNullableInt(signal.getCsiRsrq());
        Integer csiSinr = !DeviceCapabilities.hasCsiApi() ? null : utils.toNullableInt(signal.getCsiSinr());
        Integer dbm = utils.toNullableInt(signal.getDbm());
        Integer ssRsrp = utils.toNullableInt(signal.getSsRsrp());
        Integer ssRsrq = utils.toNullableInt(signal.getSsRsrq());
        Integer ssSinr = utils.toNullableInt(signal.getSsSinr());
        RadioAccessTechnology accessTechnology = RadioAccessTechnology.NR;

        // Filled slots: asuLevel fourth, the CSI trio twelfth to fourteenth, dbm twenty-seventh
        // and the SS trio twenty-eighth to thirtieth; every identity slot stays null for fromNr to
        // fill.
        CellTowerInfo tower = new CellTowerInfo(
            null,
            null,
            null,
            asuLevel,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            csiRsrp,
            csiRsrq,
            csiSinr,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            dbm,
            ssRsrp,
            ssRsrq,
            ssSinr,
            null,
            null,
            null,
            accessTechnology
        );
        return tower;
    }

    /**
     * Same rule as in LteCellMapper: null when the capability check fails or when the PLMN list is
     * empty.
     */
    private final List<String> additionalPlmns(CellIdentityNr identity) {
        if (!DeviceCapabilities.hasAdditionalPlmnApi()) {
            return null;
        }

        Iterable<String> plmns = identity.getAdditionalPlmns();
        List<String> plmnList = kotlin.collections.s.O0(plmns);

        return plmnList.isEmpty() ? null : plmnList;
    }

    /**
     * Gated by the additional-PLMN check. Integer.MAX_VALUE entries are dropped, so {78,
     * Integer.MAX_VALUE} gives [78], and an array holding only Integer.MAX_VALUE gives an empty
     * list, not null.
     */
    private final List<Integer> validBands(CellIdentityNr identity) {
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
