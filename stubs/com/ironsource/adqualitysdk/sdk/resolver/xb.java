// Stand-in for the minified name com.ironsource.adqualitysdk.sdk.resolver.xb (ad quality SDK not
// served): an ad unit's config as read from JSON (a_3 its id, b its ad type, c its extra JSON, d its
// list, e and f its strings). c is the SDK's hidden-string reader: it decodes nothing here and gives
// the empty string, so each hidden key reads as a missing one.
package com.ironsource.adqualitysdk.sdk.resolver;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONObject;

import java.util.List;

public final class xb {
    public String a_3;
    public ISAdQualityAdType b;
    public JSONObject c;
    public List d;
    public String e;
    public String f;

    public static String c(int length, String data) {
        return "";
    }
}
