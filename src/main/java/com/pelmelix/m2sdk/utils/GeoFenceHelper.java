/*
 * Decides whether a device and company pair is geo-fenced. isBlocked reports a block only when
 * both checks pass: the MCC read from the telephony service must be in a fixed set, and the
 * company id must fall in an inclusive range or in an extra id set. isBlocked also writes its
 * answer into the CompanyConfig. The two helper checks only log and return their result.
 */
package com.pelmelix.m2sdk.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.pelmelix.m2sdk.configuration.CompanyConfig;
import com.pelmelix.m2sdk.logger.M2SDKLogger;

import java.util.Set;

public final class GeoFenceHelper {
    /**
     * Fixed MCC values that count as a blocked region.
     */
    public final Set blockedMccs;
    public final kotlin.l blockedCompanyIdRange;
    public final Set blockedCompanyIds;

    public GeoFenceHelper() {
        kotlin.collections.p_2.y0(new String[]{"", ""});
        this.blockedMccs = kotlin.collections.p_2.y0(new String[]{"724", "404", "405", "406"});
        this.blockedCompanyIdRange = new kotlin.l(300, 399);
        this.blockedCompanyIds = kotlin.collections.p_2.y0(new Integer[]{});
    }

    public final boolean isBlocked(Context context, CompanyConfig companyConfig) {
        boolean blocked = false;
        // The && short-circuits, so the company check and its log line run only when the MCC is
        // blocked.
        if (isMccBlocked(context) && isCompanyBlocked(companyConfig)) {
            blocked = true;
        }
        // Sets geoFenceBlocked on the caller's config every time, so a later unblocked result
        // clears an earlier true.
        companyConfig.geoFenceBlocked = blocked;
        return blocked;
    }

    public final boolean isMccBlocked(final Context context) {
        String mcc = (String) NetworkUtils.getMccMnc((TelephonyManager) context.getSystemService("phone")).a;
        // A null MCC counts as not blocked, so the device is never fenced when the telephony
        // service gives no value.
        if (mcc == null) {
            M2SDKLogger.Companion.d("HardcodedGeoFenceHelper", "MCC read from phone is null");
            return false;
        }
        boolean contains = this.blockedMccs.contains(mcc);
        String TAG = coil.intercept.a.e("contains MCC of blocked region? ", contains);
        M2SDKLogger.Companion.d("HardcodedGeoFenceHelper", TAG);
        return contains;
    }

    public final boolean isCompanyBlocked(final CompanyConfig companyConfig) {
        boolean blocked;
        // Both ends are inclusive because of the >= and <= comparisons. With ends 300 and 399, id
        // 399 is in the range and id 400 is not.
        boolean inBlockedRange = companyConfig.getCompanyId() >= ((Number) this.blockedCompanyIdRange.a).intValue() && companyConfig.getCompanyId() <= ((Number) this.blockedCompanyIdRange.b).intValue();
        // The id is boxed to an Integer for this set lookup.
        boolean contains = this.blockedCompanyIds.contains(companyConfig.getCompanyId());

        // The log line shows only the range result, not the blockedCompanyIds match.
        String TAG = companyConfig.getCompanyId() + " is blocked companyID:" + inBlockedRange;
        M2SDKLogger.Companion.d("HardcodedGeoFenceHelper", TAG);

        if (!inBlockedRange && !contains) {
            blocked = false;
            return blocked;
        }
        blocked = true;
        return blocked;
    }
}
