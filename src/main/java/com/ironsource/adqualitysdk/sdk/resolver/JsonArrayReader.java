/*
 * Contract for turning one indexed element of a JSONArray into an object.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import org.json.JSONArray;

public interface JsonArrayReader {

    Object readItem(JSONArray array, int index);

}
