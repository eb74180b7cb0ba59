/*
 * Media id for one radio station, wrapping a single long. toKey builds the key from radioId and
 * the literal "Radio:", which is the branch MediaIdParser checks first. Equality and the hash use
 * only radioId.
 */
package com.garlano.ituner.media.service2.session.mapping;

import androidx.compose.foundation.text.modifiers.h;

public final class RadioId implements MediaId {
    public final long radioId;

    public RadioId(long radioId) {
        this.radioId = radioId;
    }

    public final String toKey() {
        return h.i(this.radioId, "Radio:");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RadioId)) {
            return false;
        }
        return this.radioId == ((RadioId) obj).radioId;
    }

    public final int hashCode() {
        return Long.hashCode(this.radioId);
    }

    public final String toString() {
        return h.j(this.radioId, "RadioId(radioId=", ")");
    }
}
