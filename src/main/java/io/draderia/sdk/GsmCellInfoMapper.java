/*
 * Converts one Android GSM cell reading into a CellTowerInfo tagged as GSM. LAC, ARFCN, cell id,
 * BSIC, MCC, MNC and operator names come from the cell identity, and signal values come from the
 * strength object. Values that only newer Android releases expose are read behind
 * DeviceCapabilities checks and left null otherwise.
 */
package io.draderia.sdk;

import android.telephony.CellIdentityGsm;
import android.telephony.CellInfoGsm;
import android.telephony.CellSignalStrengthGsm;

public final class GsmCellInfoMapper {
    public static final GsmCellInfoMapper INSTANCE = new GsmCellInfoMapper();

    private GsmCellInfoMapper() {
    }

    public final CellTowerInfo map(CellInfoGsm cellInfo) {
        CellIdentityGsm gsmId = cellInfo.getCellIdentity();
        CellSignalStrengthGsm gsmSignal = cellInfo.getCellSignalStrength();
        CellIdentityUtils cellIdentityUtils = CellIdentityUtils.INSTANCE;
        Integer lac = cellIdentityUtils.toNullableInt(gsmId.getLac());
        Integer arfcn = cellIdentityUtils.toNullableInt(gsmId.getArfcn());
        Integer asuLevel = cellIdentityUtils.toNullableInt(gsmSignal.getAsuLevel());
        // Bit error rate is read only when isQOrNewer is true; on older releases this slot stays
        // null.
        Integer bitErrorRate = DeviceCapabilities.isQOrNewer() ? cellIdentityUtils.toNullableInt(gsmSignal.getBitErrorRate()) : null;
        Integer gsmCid = cellIdentityUtils.toNullableInt(gsmId.getCid());
        Long cidLong = gsmCid != null ? Long.valueOf(gsmCid.intValue()) : null;
        String mcc = cellIdentityUtils.mccOf(gsmId);
        String mnc = cellIdentityUtils.mncOf(gsmId);
        // Operator names are read only when isAtLeastP holds, then turned from CharSequence into
        // String so that null stays null.
        CharSequence operatorLong = DeviceCapabilities.isAtLeastP() ? gsmId.getOperatorAlphaLong() : null;
        String operatorLongName = operatorLong != null ? operatorLong.toString() : null;
        CharSequence operatorShort = DeviceCapabilities.isAtLeastP() ? gsmId.getOperatorAlphaShort() : null;
        String operatorShortName = operatorShort != null ? operatorShort.toString() : null;
        Integer bsicCode = cellIdentityUtils.toNullableInt(gsmId.getBsic());
        Integer dbm = cellIdentityUtils.toNullableInt(gsmSignal.getDbm());
        Integer timingAdvance = DeviceCapabilities.isQOrNewer() ? cellIdentityUtils.toNullableInt(gsmSignal.getTimingAdvance()) : null;
        // This is a positional call, so the order must match the CellTowerInfo constructor, with
        // the slots GSM does not use set to null.
        return new CellTowerInfo(null, lac, arfcn, asuLevel, null, null, bitErrorRate, cidLong, null, null, null, null, null, null, null, mcc, mnc, operatorLongName, operatorShortName, bsicCode, null, null, null, null, null, null, dbm, null, null, null, null, null, timingAdvance, RadioAccessTechnology.GSM);
    }
}
