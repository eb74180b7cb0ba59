/*
 * Click listener that acts on the clicked view according to kind. Kind 0 does nothing, and kind 1
 * calls navigateUp on what androidx.datastore.preferences.a.j returns for the view. Any other kind
 * passes the view to ProgressView.a.
 */
package com.tordato.countryradios.base.ui;

import android.view.View;

import com.tordato.countryradios.screens.podcasts.PodcastDetailFragment;
import com.tordato.countryradios.screens.podcasts.PodcastDetailFragmentCompanion;
import com.smaato.sdk.core.ui.ProgressView;

public final class ViewClickListener implements View.OnClickListener {

    /**
     * Values above 1 all take the default branch in onClick.
     */
    public final int kind;

    private void handleClick(View view) {
    }

    public ViewClickListener(int kind) {
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                PodcastDetailFragment.Companion companion = PodcastDetailFragment.Companion;
                androidx.datastore.preferences.a.j(view).navigateUp();
                return;
            default:
                ProgressView.a(view);
                return;
        }
    }
}
