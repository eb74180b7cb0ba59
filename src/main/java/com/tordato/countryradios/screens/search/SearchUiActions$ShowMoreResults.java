/*
 * Search screen action asking for more results of one content type, held as an int code. Equality
 * and hashing use only that int, so two requests for the same type are equal.
 */
package com.tordato.countryradios.screens.search;

public final class SearchUiActions$ShowMoreResults extends SearchUiActions {
    public final int contentType;

    public SearchUiActions$ShowMoreResults(int contentType) {
        super();
        this.contentType = contentType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SearchUiActions$ShowMoreResults && this.contentType == ((SearchUiActions$ShowMoreResults) obj).contentType;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.contentType);
    }

    @Override
    public final String toString() {
        // For contentType 3 this yields ShowMoreResults(contentType=3).
        StringBuilder sb = new StringBuilder("ShowMoreResults(contentType=");
        sb.append(this.contentType).append(")");
        return sb.toString();
    }
}
