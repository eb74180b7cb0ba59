/*
 * Builds a CmpPopupConfig from a JSON object string and reads each field on its own, so one bad
 * field does not discard the other. Malformed JSON throws JSONException to the caller, while a
 * missing or non-numeric field takes its default.
 */
package com.tordato.countryradios.remoteconfig.cmppopup;

import kotlin.o;

import org.json.JSONException;
import org.json.JSONObject;

public final class CmpPopupConfigParser {
    public static CmpPopupConfig parse(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        Object firstLaunchResult;
        try {
            long maxLong = jsonObject.getLong("first_launch_minutes");
            // A negative value is clamped to 0, and a missing value also gives 0.
            if (maxLong < 0L) {
                maxLong = 0L;
            }
            firstLaunchResult = maxLong;
        } catch (Throwable throwable) {
            firstLaunchResult = new o(throwable);
        }
        if (firstLaunchResult instanceof o) {
            firstLaunchResult = 0L;
        }
        long longValue = ((Number) firstLaunchResult).longValue();
        Object lastPopupResult;
        try {
            int maxInt = jsonObject.getInt("time_since_last_popup_minutes");
            // A negative value is clamped to 0, but a missing value gives 10080, so
            // {"first_launch_minutes": -5} yields (0, 10080).
            if (maxInt < 0) {
                maxInt = 0;
            }
            lastPopupResult = maxInt;
        } catch (Throwable throwable) {
            lastPopupResult = new o(throwable);
        }
        if (lastPopupResult instanceof o) {
            lastPopupResult = 10080;
        }
        return new CmpPopupConfig(longValue, ((Number) lastPopupResult).intValue());
    }
}
