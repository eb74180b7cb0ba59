/*
 * Helpers that pull the country and network codes out of LTE, WCDMA or GSM cell identities as
 * strings, and that turn unavailable-value markers into null. mccOf and mncOf share one shape:
 * when DeviceCapabilities.isAtLeastP() holds they return the identity's string getter as is,
 * otherwise they read the int getter and reject 0 and Integer.MAX_VALUE. Identities of any other
 * type yield null on both paths.
 */
package io.draderia.sdk;

import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;

public final class CellIdentityUtils {
    public static final CellIdentityUtils INSTANCE = new CellIdentityUtils();

    private CellIdentityUtils() {
    }

    public final String mccOf(Object identity) {
        String mccString;
        int mcc;
        // On this path the string is returned unchanged, so it may itself be null, and it is not
        // checked against 0 or the maximum.
        if (DeviceCapabilities.isAtLeastP()) {
            if (identity instanceof CellIdentityLte) {
                mccString = ((CellIdentityLte) identity).getMccString();
            } else if (identity instanceof CellIdentityWcdma) {
                mccString = ((CellIdentityWcdma) identity).getMccString();
            } else {
                if (identity instanceof CellIdentityGsm) {
                    mccString = ((CellIdentityGsm) identity).getMccString();
                } else {
                    return null;
                }
            }
            return mccString;
        }
        if (identity instanceof CellIdentityLte) {
            mcc = ((CellIdentityLte) identity).getMcc();
        } else if (identity instanceof CellIdentityWcdma) {
            mcc = ((CellIdentityWcdma) identity).getMcc();
        } else if (identity instanceof CellIdentityGsm) {
            mcc = ((CellIdentityGsm) identity).getMcc();
        } else {
            // Unknown identity types are set to Integer.MAX_VALUE so the check below turns them
            // into null like an unavailable reading.
            mcc = Integer.MAX_VALUE;
        }
        if (mcc == 0 || mcc == Integer.MAX_VALUE) {
            return null;
        }
        // String.valueOf writes the int without padding, for example 310 gives "310" and 5 gives
        // "5".
        return String.valueOf(mcc);
    }

    public final String mncOf(Object identity) {
        String mncString;
        int mnc;
        if (DeviceCapabilities.isAtLeastP()) {
            if (identity instanceof CellIdentityLte) {
                mncString = ((CellIdentityLte) identity).getMncString();
            } else if (identity instanceof CellIdentityWcdma) {
                mncString = ((CellIdentityWcdma) identity).getMncString();
            } else {
                if (identity instanceof CellIdentityGsm) {
                    mncString = ((CellIdentityGsm) identity).getMncString();
                } else {
                    return null;
                }
            }
            return mncString;
        }
        if (identity instanceof CellIdentityLte) {
            mnc = ((CellIdentityLte) identity).getMnc();
        } else if (identity instanceof CellIdentityWcdma) {
            mnc = ((CellIdentityWcdma) identity).getMnc();
        } else if (identity instanceof CellIdentityGsm) {
            mnc = ((CellIdentityGsm) identity).getMnc();
        } else {
            mnc = Integer.MAX_VALUE;
        }
        // Same rule as mccOf: 0 and Integer.MAX_VALUE both mean no code, so an MNC of 0 is
        // reported as null rather than "0".
        if (mnc == 0 || mnc == Integer.MAX_VALUE) {
            return null;
        }
        return String.valueOf(mnc);
    }

    // -1 and Integer.MAX_VALUE mark unavailable values.
    public final Integer toNullableInt(int i) {
        if (i == -1 || i == Integer.MAX_VALUE) {
            return null;
        }
        return Integer.valueOf(i);
    }

    public final Long toNullableLong(long j) {
        // Long counterpart of toNullableInt: Long.MAX_VALUE and -1 become null, and any other
        // value, including 0, is boxed.
        if (j == Long.MAX_VALUE || j == -1) {
            return null;
        }
        return Long.valueOf(j);
    }
}
