/*
 * Converts one Android CDMA cell reading into a CellTowerInfo tagged as CDMA. Identity values come
 * from the cell identity and strength values from the signal, and each passes through
 * CellIdentityUtils.toNullableInt.
 */
package io.draderia.sdk;

import android.telephony.CellIdentityCdma;
import android.telephony.CellInfoCdma;
import android.telephony.CellSignalStrengthCdma;

public final class CdmaCellInfoMapper {
    public static final CdmaCellInfoMapper INSTANCE = new CdmaCellInfoMapper();

    private CdmaCellInfoMapper() {
    }

    public final CellTowerInfo map(CellInfoCdma cellInfo) {
        CellIdentityCdma cdmaId = cellInfo.getCellIdentity();
        CellSignalStrengthCdma cdmaSignal = cellInfo.getCellSignalStrength();
        CellIdentityUtils cellIdentityUtils = CellIdentityUtils.INSTANCE;
        Integer networkId = cellIdentityUtils.toNullableInt(cdmaId.getNetworkId());
        Integer asuLevel = cellIdentityUtils.toNullableInt(cdmaSignal.getAsuLevel());
        Integer basestation = cellIdentityUtils.toNullableInt(cdmaId.getBasestationId());
        // Widened to Long because this constructor slot is the one the GSM mapper fills with its
        // cell id; a null base station stays null.
        Long basestationIdLong = basestation != null ? Long.valueOf(basestation.intValue()) : null;
        Integer cdmaDbm = cellIdentityUtils.toNullableInt(cdmaSignal.getCdmaDbm());
        Integer dbm = cellIdentityUtils.toNullableInt(cdmaSignal.getDbm());
        // The arguments are positional, so their order must match the CellTowerInfo constructor;
        // slots that CDMA does not report are null.
        return new CellTowerInfo(null, networkId, null, asuLevel, null, null, null, basestationIdLong,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                cdmaDbm, null, dbm, null, null, null, null, null, null, RadioAccessTechnology.CDMA);
    }
}
