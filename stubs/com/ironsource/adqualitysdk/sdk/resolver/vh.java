// Stand-in for the minified name com.ironsource.adqualitysdk.sdk.resolver.vh: reads a value out of
// a config JSON, by key (b) or by array index (m); every implementer has both.
package com.ironsource.adqualitysdk.sdk.resolver;

import org.json.JSONArray;
import org.json.JSONObject;

public interface vh {
    Object b(String key, JSONObject json);

    Object m(JSONArray array, int index);
}
