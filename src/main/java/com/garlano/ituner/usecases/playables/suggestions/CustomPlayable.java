/*
 * Implements Suggestion to name one playable by its numeric id. SuggestionsConfigParser builds it
 * from config entries that its default branch reads as an id. equals and hashCode use only that
 * id, so duplicates with the same id compare equal.
 */
package com.garlano.ituner.usecases.playables.suggestions;

public final class CustomPlayable implements Suggestion {
    public final long playableId;

    public CustomPlayable(long playableId) {
        this.playableId = playableId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(other instanceof CustomPlayable)) {
            return false;
        }
        CustomPlayable customPlayable = (CustomPlayable) other;
        return playableId == customPlayable.playableId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(playableId);
    }

    @Override
    public final String toString() {
        return androidx.compose.foundation.text.modifiers.h.j(playableId, "CustomPlayable(id=", ")");
    }
}
