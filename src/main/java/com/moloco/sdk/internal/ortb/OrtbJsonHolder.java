/*
 * Holds a single Json instance in a final field set at construction.
 */
package com.moloco.sdk.internal.ortb;

import kotlinx.serialization.json.Json;

public final class OrtbJsonHolder {
    public final Json json;

    public OrtbJsonHolder(Json json) {
        this.json = json;
    }
}
