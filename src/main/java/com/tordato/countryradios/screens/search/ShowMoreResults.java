/*
 * Search event asking for the full results screen for one content type. Its equality, hash code
 * and string form depend only on contentType, so two requests for the same type are equal.
 */
package com.tordato.countryradios.screens.search;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShowMoreResults implements SearchEvent {
    public final int contentType;

    public ShowMoreResults(int contentType) {
        this.contentType = contentType;
    }

    @NotNull
    public final String toString() {
        return "ShowMoreResults(contentType=" + this.contentType + ")";
    }

    public final int hashCode() {
        return Integer.hashCode(this.contentType);
    }

    public final boolean equals(@Nullable Object other) {
        // The same reference is equal at once. Otherwise the other object must be a
        // ShowMoreResults with the same contentType, and null fails the instanceof test.
        if (this != other) {
            if (other instanceof ShowMoreResults) {
                ShowMoreResults that = (ShowMoreResults) other;
                if (this.contentType == that.contentType) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
