// Stand-in for the minified name com.facebook.appevents.internal.f: a(...) builds the parameters of
// an activity's Graph API call (the served AppEventsLoggerUtility.getJSONObjectForGraphAPICall).
package com.facebook.appevents.internal;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class f {
    private f() {
    }

    public static JSONObject a(e activityType, com.facebook.internal.e identifiers, String anonymousAppDeviceGUID,
            boolean limitEventUsage, Context context) throws JSONException {
        return AppEventsLoggerUtility.getJSONObjectForGraphAPICall(activityType.type,
                identifiers == null ? null : identifiers.identifiers, anonymousAppDeviceGUID, limitEventUsage, context);
    }
}
