/*
 * Updates the recommended screen from three kinds of values, with the id given at construction
 * choosing the branch of invoke. Id 0 shows load progress, the empty message and the loaded items.
 * Id 1 stores the playing flag and current playable on the fragment and re-marks the adapter
 * selection. Other ids handle listing events. Unlike the favorites and recents observers, a
 * refresh event never reaches the view model; it only redraws the adapter's views when the grid
 * call returns false.
 */
package com.tordato.countryradios.screens.favoritesrecents;

import android.content.Context;
import android.view.View;

import com.garlano.ituner.media.service2.session.mapping.MediaId;
import com.tordato.countryradios.base.viewmodel.Failure;
import com.tordato.countryradios.base.viewmodel.LoadingState;
import com.tordato.countryradios.base.viewmodel.Success;
import com.tordato.countryradios.base.viewmodel.ViewModelMarker;
import com.tordato.countryradios.screens.common.ContextChangedEvent;
import com.tordato.countryradios.screens.common.ListingEvent;
import com.tordato.countryradios.screens.common.RefreshEvent;
import com.tordato.countryradios.screens.common.UiPlayerState;
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter;
import com.tordato.radios.egypt.R;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class RecommendedFragmentObserver implements Function1 {
  public final int id;
  public final RecommendedFragment fragment;

  public RecommendedFragmentObserver(RecommendedFragment fragment, int id) {
    this.id = id;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object it) {
    switch (this.id) {
      case 0:
        {
          ViewModelMarker state = (ViewModelMarker) it;
          RecommendedFragment fragment = this.fragment;
          // requireContext throws if the fragment is detached; it is called before the branch is
          // chosen, so every state needs an attached fragment.
          Context context = fragment.requireContext();
          if (state instanceof LoadingState) {
            fragment.emptyMessageView.setVisibility(View.GONE);
            // Loading leaves the adapter contents unchanged and only swaps the message for the
            // bar.
            fragment.loadingBar.setVisibility(View.VISIBLE);
          } else if (state instanceof Success) {
            List items = (List) ((Success) state).data;
            // Uses View.GONE (8) and View.VISIBLE (0): for example, zero items gives 0 and the
            // message shows, while five items gives 8 and it hides.
            fragment.emptyMessageView.setVisibility(!items.isEmpty() ? 8 : 0);
            fragment.loadingBar.setVisibility(View.GONE);
            fragment.listAdapter.setItems(context, items);
            // Restores the playing row highlight from the values saved by the id 1 branch, since
            // the items were just replaced.
            fragment.listAdapter.updateSelection(fragment.isPlaying, fragment.mapping);
          } else {
            if (!(state instanceof Failure)) {
              // Any other state subtype is rejected here instead of being ignored.
              throw new NoWhenBranchMatchedException();
            }
            fragment.emptyMessageView.setVisibility(View.VISIBLE);
            fragment.loadingBar.setVisibility(View.GONE);
            // An empty list replaces earlier rows, so the failure message stands alone.
            fragment.listAdapter.setItems(context, EmptyList.INSTANCE);
            fragment.listAdapter.updateSelection(fragment.isPlaying, fragment.mapping);
          }
          return Unit.INSTANCE;
        }
      case 1:
        {
          UiPlayerState playerState = (UiPlayerState) it;
          boolean isPlaying = playerState.isPlaying;
          RecommendedFragment fragment = this.fragment;
          fragment.isPlaying = isPlaying;
          // Kept on the fragment for the list branch to reuse after the next load.
          MediaId mapping = fragment.mapping = playerState.currentPlayable;
          fragment.listAdapter.updateSelection(isPlaying, mapping);
          return Unit.INSTANCE;
        }
      default:
        {
          ListingEvent event = (ListingEvent) it;
          RecommendedFragment fragment = this.fragment;
          if (event instanceof ContextChangedEvent) {
            // The value returned for the grid-list key, with true passed alongside, sets the
            // adapter's grid flag; the layout is then rebuilt against the attached context.
            boolean isGrid = _COROUTINE.a.m(fragment.getContext(), R.string.pref_key_best_list_is_grid, true);
            HomeTabItemAdapter adapter = fragment.listAdapter;
            adapter.isGridModeEnabled = isGrid;
            adapter.refreshLayoutForNativeAds(fragment.requireContext());
          } else {
            if (!(event instanceof RefreshEvent)) {
              // Only context-change and refresh events are expected; any other event type throws.
              throw new NoWhenBranchMatchedException();
            }
            // Only the list layout is refreshed here.
            if (!_COROUTINE.a.m(fragment.getContext(), R.string.pref_key_best_list_is_grid, true)) {
              // With a call result of true, a refresh event does nothing at all.
              fragment.listAdapter.updateAllViews();
            }
          }
          return Unit.INSTANCE;
        }
    }
  }
}
