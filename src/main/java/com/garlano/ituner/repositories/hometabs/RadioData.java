/*
 * Wraps one radio id as a RadioKey value. Equality, hash and text form all depend on that id
 * alone, so two instances with the same id are interchangeable as map keys or set members.
 */
package com.garlano.ituner.repositories.hometabs;

public final class RadioData implements RadioKey {
    public final long radioId;

    public RadioData(long radioId) {
        this.radioId = radioId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(other instanceof RadioData)) {
            return false;
        }
        RadioData radioData = (RadioData) other;
        return radioId == radioData.radioId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(radioId);
    }

    @Override
    public final String toString() {
        return androidx.compose.foundation.text.modifiers.h.j(radioId, "RadioData(radioId=", ")");
    }
}
