/*
 * Passes the WebTrafficObject in argument 0 to WebTrafficHelper.bindWebTraffic and returns the
 * List it produces; the device argument is unused. The helper call runs before either parity
 * check, so it has already taken effect even on paths that then throw.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import com.hyprmx.android.sdk.api.data.WebTrafficObject;

import java.util.ArrayList;
import java.util.List;

public final class WebTrafficListGetter implements ApiCallHandler {
    @Override
    public final Object invoke(ArrayList args, SecureStorage device) {
        WebTrafficObject webTrafficObject = (WebTrafficObject) args.get(0);
        int i = WebTrafficHelper.rotationCounter + 111;
        WebTrafficHelper.rotationIndex = i % 128;
        int parity = i % 2;
        List bindWebTraffic = WebTrafficHelper.bindWebTraffic(webTrafficObject);
        if (parity != 0) {
            int trap = 12 / 0;
        }
        int j = WebTrafficHelper.rotationIndex + 115;
        WebTrafficHelper.rotationCounter = j % 128;
        if (j % 2 == 0) {
            throw null;
        }
        return bindWebTraffic;
    }
}
