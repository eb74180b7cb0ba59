/*
 * Handles clicks on the reorder-favourites screen, with one class serving different buttons chosen
 * by kind. The save path takes the adapter's items through s.O0 and the fragment's original items.
 * It then launches a BackgroundTask with both lists in the view model's scope. The resulting job
 * is stored on the view model, so its onCleared can cancel it.
 */
package com.tordato.countryradios.screens.reorderfavorites;

import android.view.View;

import androidx.lifecycle.b1;

import com.garlano.mytunerlib.background.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.s;

import kotlinx.coroutines.e0;
import kotlinx.coroutines.p0;

/**
 * Kind 0 posts SaveSuccess, which closes the screen. Any other kind saves the adapter's current order in the background.
 */
public final class ReorderFavoritesClickListener implements View.OnClickListener {
  public final int kind;
  public final ReorderFavoritesFragment fragment;

  public ReorderFavoritesClickListener(ReorderFavoritesFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    int kind = this.kind;
    ReorderFavoritesFragment fragment = this.fragment;
    switch (kind) {
      case 0:
        fragment.viewModelDelegate.getValue()
            .commandState.postValue(SaveSuccess.INSTANCE);
        return;
      default:
        {
          ReorderFavoritesAdapter adapter = fragment.adapter;
          // With no adapter there is no order to read, so the click does nothing.
          if (adapter != null) {
            List newItems = s.O0(adapter.items);
            ReorderFavoritesViewModel viewModel =
                fragment.viewModelDelegate.getValue();
            ArrayList items = fragment.items;
            ArrayList oldItems = items == null ? null : items;
            androidx.lifecycle.viewmodel.internal.a scope = b1.f(viewModel);
            kotlinx.coroutines.scheduling.e defaultDispatcher = p0.a;
            // The task receives the view model, the old list and then the new list. It runs on
            // dispatcher d.c rather than the main thread.
            viewModel.job = e0.D(scope, kotlinx.coroutines.scheduling.d.c, null,
                new BackgroundTask(viewModel, oldItems, newItems, 2), 2);
          }
          return;
        }
    }
  }
}
