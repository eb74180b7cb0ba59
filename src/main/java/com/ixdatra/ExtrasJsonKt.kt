/*
 * Extension that serializes Extras to JSON text through the shared prettyGson instance.
 */
package com.ixdatra

import com.ixdatra.models.Extras

fun Extras.toJson(): String {
    return prettyGson.toJson(this)
}
