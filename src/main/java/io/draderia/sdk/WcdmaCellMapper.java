/*
 * Turns one WCDMA CellInfo into a CellTowerInfo by first reading every identity and signal value
 * into a local, then passing the locals to the constructor in slot order. The Ec/No reading and
 * the operator names are taken only when their DeviceCapabilities checks pass, and are null
 * otherwise. mcc and mnc go through the CellIdentityUtils helpers, as in the LTE mapper.
 */
package io.draderia.sdk;

import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthWcdma;

public final class WcdmaCellMapper {
    public static final WcdmaCellMapper INSTANCE = new WcdmaCellMapper();

    private WcdmaCellMapper() {
    }

    public final CellTowerInfo fromWcdma(CellInfoWcdma cellInfoWcdma) {
        CellIdentityWcdma identity = cellInfoWcdma.getCellIdentity();
        CellSignalStrengthWcdma signal = cellInfoWcdma.getCellSignalStrength();

        CellIdentityUtils utils = CellIdentityUtils.INSTANCE;
        Integer lac = utils.toNullableInt(identity.getLac());
        Integer uarfcn = utils.toNullableInt(identity.getUarfcn());
        Integer asuLevel = utils.toNullableInt(signal.getAsuLevel());
        Integer cidValue = utils.toNullableInt(identity.getCid());
        // cid is widened to Long for the eighth slot, as in the other mappers: 268 becomes 268L,
        // and null stays null.
        Long cid = cidValue != null ? Long.valueOf(cidValue.intValue()) : null;
        // Ec/No is guarded by the additional-PLMN capability check, the same check that gates
        // PLMNs and bands in the LTE and NR mappers.
        Integer ecNo = !DeviceCapabilities.hasAdditionalPlmnApi() ? null : utils.toNullableInt(signal.getEcNo());
        String mcc = utils.mccOf(identity);
        String mnc = utils.mncOf(identity);
        CharSequence operatorAlphaLong = !DeviceCapabilities.isAtLeastP() ? null : identity.getOperatorAlphaLong();
        String operatorJavaLong = operatorAlphaLong != null ? operatorAlphaLong.toString() : null;
        CharSequence operatorAlphaShort = !DeviceCapabilities.isAtLeastP() ? null : identity.getOperatorAlphaShort();
        String operatorJavaShort = operatorAlphaShort != null ? operatorAlphaShort.toString() : null;
        Integer psc = utils.toNullableInt(identity.getPsc());
        Integer dbm = utils.toNullableInt(signal.getDbm());
        RadioAccessTechnology rat = RadioAccessTechnology.WCDMA;

        // lac fills the second slot, uarfcn the third, cid the eighth, ecNo the fifteenth, psc the
        // twentieth slot that the other mappers use for pci, and dbm the twenty-seventh.
        return new CellTowerInfo(
            null,
            lac,
            uarfcn,
            asuLevel,
            null,
            null,
            null,
            cid,
            null,
            null,
            null,
            null,
            null,
            null,
            ecNo,
            mcc,
            mnc,
            operatorJavaLong,
            operatorJavaShort,
            psc,
            null,
            null,
            null,
            null,
            null,
            null,
            dbm,
            null,
            null,
            null,
            null,
            null,
            null,
            rat
        );
    }
}
