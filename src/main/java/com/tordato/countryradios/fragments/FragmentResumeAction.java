/*
 * Wraps a one-shot choice for the search results fragment: with a non-null saved Bundle it
 * navigates up, otherwise it resumes the search, and the result is always Unit.
 */
package com.tordato.countryradios.fragments;

import android.os.Bundle;

import kotlin.Unit;

public final class FragmentResumeAction implements kotlin.jvm.functions.Function0 {

    public final Bundle savedState;

    public final SearchResultsFullFragment fragment;

    public FragmentResumeAction(Bundle bundle, SearchResultsFullFragment searchResultsFullFragment) {
        this.savedState = bundle;
        this.fragment = searchResultsFullFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Bundle bundle = this.savedState;
        SearchResultsFullFragment fragment = this.fragment;
        // Any non-null bundle, even an empty one, takes the navigate-up path.
        if (bundle != null) {
            androidx.media3.common.audio.b.i(fragment).navigateUp();
        } else {
            SearchResultsFullFragment.resumeSearch(fragment);
        }
        return Unit.INSTANCE;
    }
}
