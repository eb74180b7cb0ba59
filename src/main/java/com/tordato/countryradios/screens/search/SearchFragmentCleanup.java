/*
 * Cleanup callback for the results fragment, and kind chooses the role. Kind 0 releases the
 * adapter's ads and drops the adapter reference. Any other kind clears the fragment's
 * observersAttached flag.
 */
package com.tordato.countryradios.screens.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchFragmentCleanup implements Function0<Unit> {
    public final int kind;
    public final SearchResultsFragment owner;

    public SearchFragmentCleanup(SearchResultsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                // Ads are released before the reference is nulled, because afterward the adapter
                // can no longer be reached from here.
                if (owner.resultsAdapter != null) owner.resultsAdapter.releaseAds();
                owner.resultsAdapter = null;
                break;
            default:
                owner.observersAttached = false;
                break;
        }
        return Unit.INSTANCE;
    }
}
