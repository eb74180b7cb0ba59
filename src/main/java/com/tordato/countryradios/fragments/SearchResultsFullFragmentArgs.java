/*
 * Carries a single int, contentType, as a value object whose equality, hash and text form depend
 * only on that int.
 */
package com.tordato.countryradios.fragments;

import a.d$$ExternalSyntheticOutline0;

public final class SearchResultsFullFragmentArgs {

    public final int contentType;

    public SearchResultsFullFragmentArgs(
    int contentType
    ) {
        this.contentType = contentType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResultsFullFragmentArgs)) {
            return false;
        }
        // The class is final, so only exact instances pass the instanceof test and reach this
        // comparison.
        if (this.contentType != ((SearchResultsFullFragmentArgs) obj).contentType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so contentType 2 hashes to 2 and equal args
        // always hash alike.
        return Integer.hashCode(this.contentType);
    }

    @Override
    public final String toString() {
        return d$$ExternalSyntheticOutline0.m(new StringBuilder("SearchResultsFullFragmentArgs(contentType="), this.contentType, ")");
    }
}
