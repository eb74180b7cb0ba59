/*
 * Keeps SearchResultsFragment's list in step with the search view model and with listing display
 * events. The constructor that is called sets kind: (owner, context) observes view model state,
 * and (context, owner) observes ListingConfig events. State handling picks stations or podcasts
 * from the resolved result, based on the fragment's ARG_CONTENT_TYPE argument. It shows at most
 * ten of them and toggles the play-all button, the message text and the list container. Event
 * handling either rebinds the current rows in place or reapplies grid mode and rebuilds the rows.
 */
package com.tordato.countryradios.screens.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tordato.countryradios.base.viewmodel.Failure;
import com.tordato.countryradios.base.viewmodel.LoadingState;
import com.tordato.countryradios.base.viewmodel.Success;
import com.tordato.countryradios.base.viewmodel.ViewModelMarker;
import com.tordato.countryradios.screens.common.ContextChangedEvent;
import com.tordato.countryradios.screens.common.ListingConfig;
import com.tordato.countryradios.screens.common.RefreshEvent;
import com.tordato.radios.egypt.R;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class SearchStateObserver implements Function1<Object, Unit> {
    /**
     * Only the argument order tells the two constructors apart, so swapping owner and context at a
     * call site changes which branch runs.
     */
    public final int kind;
    public final Context context;
    public final SearchResultsFragment owner;

    public SearchStateObserver(SearchResultsFragment owner, Context context) {
        this.kind = 0;
        this.owner = owner;
        this.context = context;
    }

    public SearchStateObserver(Context context, SearchResultsFragment owner) {
        this.kind = 1;
        this.context = context;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    ViewModelMarker state = (ViewModelMarker) o;
                    List itemsList;
                    int contentType;
                    if (state instanceof Success) {
                        itemsList = EmptyList.INSTANCE;
                        contentType = -1;
                        Bundle bundle = this.owner.getArguments();
                        if (bundle != null) {
                            // Missing arguments or a missing key leave contentType at -1. That
                            // matches neither 1 nor 2, so an empty list is shown.
                            contentType = bundle.getInt("ARG_CONTENT_TYPE", -1);
                        }

                        List items;
                        if (contentType == 1) {
                            items = ((SearchResultResolved) ((Success) state).data).getStations();
                        } else if (contentType == 2) {
                            items = ((SearchResultResolved) ((Success) state).data).getPodcasts();
                        } else {
                            items = itemsList;
                        }

                        // Play all shows only for more than ten results (0 is VISIBLE, 4 is
                        // INVISIBLE). For example, with 25 podcasts the button shows and the
                        // adapter gets the first 10; with exactly 10 it stays invisible.
                        owner.getBinding().playAllButton.setVisibility(items.size() > 10 ? 0 : 4);
                        if (this.owner.resultsAdapter != null) {
                            this.owner.resultsAdapter.replaceItems(
                                    this.owner.requireContext(),
                                    CollectionsKt.take(items, 10));
                        }

                        // The no-results text is set again on every Success because the Failure
                        // branch overwrites the same view with the network error text.
                        owner.getBinding().emptyResultsIndicatorTextView.setText(owner.getString(R.string.TRANS_GENERAL_NO_RESULTS));
                        // 8 is GONE, so the message appears only when the chosen list is empty.
                        owner.getBinding().emptyResultsIndicatorTextView.setVisibility(items.isEmpty() ? 0 : 8);
                        owner.getBinding().listContainerLayout.setVisibility(View.VISIBLE);
                        if (this.owner.resultsAdapter != null) {
                            // The loaded flag and selected media are applied after the items are
                            // replaced.
                            this.owner.resultsAdapter.setSelectedMedia(this.owner.isLoaded, this.owner.selectedMedia);
                        }
                    } else if (state instanceof LoadingState) {
                        owner.getBinding().listContainerLayout.setVisibility(View.GONE);
                        // While loading, the list is removed from layout, and the message is
                        // hidden but keeps its space.
                        owner.getBinding().emptyResultsIndicatorTextView.setVisibility(View.INVISIBLE);
                    } else if (state instanceof Failure) {
                        itemsList = EmptyList.INSTANCE;
                        owner.getBinding().playAllButton.setVisibility(View.INVISIBLE);
                        owner.getBinding().emptyResultsIndicatorTextView.setText(owner.getString(R.string.TRANS_NETWORK_ERROR));
                        owner.getBinding().emptyResultsIndicatorTextView.setVisibility(View.VISIBLE);
                        if (this.owner.resultsAdapter != null) {
                            // On failure the adapter is emptied using the observer's stored
                            // context, while Success uses requireContext.
                            this.owner.resultsAdapter.replaceItems(this.context, itemsList);
                            this.owner.resultsAdapter.setSelectedMedia(this.owner.isLoaded, this.owner.selectedMedia);
                        }
                        owner.getBinding().listContainerLayout.setVisibility(View.VISIBLE);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ListingConfig event = (ListingConfig) o;
                    if (event instanceof RefreshEvent) {
                        // in list mode the rows are refreshed in place
                        if (!_COROUTINE.a.m(context, R.string.pref_key_best_list_is_grid, true)) {
                            SearchResultsAdapter adapter = owner.resultsAdapter;
                            if (adapter != null) {
                                // Every current row is rebound with payload TRUE; the item list
                                // itself is not replaced.
                                adapter.notifyItemRangeChanged(0, adapter.items.size(), Boolean.TRUE);
                            }
                        }
                    } else {
                        if (!(event instanceof ContextChangedEvent)) {
                            // Only RefreshEvent and ContextChangedEvent are accepted.
                            throw new NoWhenBranchMatchedException();
                        }
                        SearchResultsAdapter adapter = owner.resultsAdapter;
                        if (adapter != null) {
                            // The grid flag is updated before the rows are rebuilt for it.
                            adapter.setGridMode(_COROUTINE.a.m(owner.getContext(), R.string.pref_key_best_list_is_grid, true));
                            // requireContext throws if the fragment is no longer attached when the
                            // event arrives.
                            adapter.refreshItems(owner.requireContext());
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
