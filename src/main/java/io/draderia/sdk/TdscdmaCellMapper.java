/*
 * Turns one TD-SCDMA CellInfo into a CellTowerInfo. TD-SCDMA identifiers go into the slots that
 * the other mappers use for their own equivalents, and the rest stay null. No DeviceCapabilities
 * check is made, so every reading is taken on any device that supplies this cell type.
 */
package io.draderia.sdk;

import android.telephony.CellIdentityTdscdma;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellSignalStrengthTdscdma;

/**
 * Maps TD-SCDMA cell measurements to [CellTowerInfo].
 */
public final class TdscdmaCellMapper {
    public static final TdscdmaCellMapper INSTANCE = new TdscdmaCellMapper();

    private TdscdmaCellMapper() {
    }

    public final CellTowerInfo fromTdscdma(CellInfoTdscdma cell) {
        CellIdentityTdscdma identity = cell.getCellIdentity();
        CellSignalStrengthTdscdma signal = cell.getCellSignalStrength();
        CellIdentityUtils utils = CellIdentityUtils.INSTANCE;
        // cid is widened from Integer to Long for the eighth slot, so 4100 becomes 4100L and null
        // stays null.
        Integer cid = utils.toNullableInt(identity.getCid());
        CharSequence operatorAlphaLong = identity.getOperatorAlphaLong();
        CharSequence operatorAlphaShort = identity.getOperatorAlphaShort();
        // lac takes the second slot that the LTE mapper uses for tac, cpid takes the twentieth
        // slot used for pci, and rscp takes the twenty-second slot.
        return new CellTowerInfo(
            null,
            utils.toNullableInt(identity.getLac()),
            utils.toNullableInt(identity.getUarfcn()),
            utils.toNullableInt(signal.getAsuLevel()),
            null,
            null,
            null,
            cid != null ? Long.valueOf(cid.intValue()) : null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            identity.getMccString(),
            identity.getMncString(),
            operatorAlphaLong != null ? operatorAlphaLong.toString() : null,
            operatorAlphaShort != null ? operatorAlphaShort.toString() : null,
            utils.toNullableInt(identity.getCpid()),
            null,
            utils.toNullableInt(signal.getRscp()),
            null,
            null,
            null,
            null,
            utils.toNullableInt(signal.getDbm()),
            null,
            null,
            null,
            null,
            null,
            null,
            RadioAccessTechnology.TD_SCDMA
        );
    }
}
