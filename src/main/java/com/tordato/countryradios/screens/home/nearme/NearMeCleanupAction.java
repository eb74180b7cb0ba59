/*
 * Bundles three actions on a NearMeFragment into one Function0, picked by kind, and always returns
 * Unit. Kind 0 detaches and destroys the tab adapter, kind 1 asks the fragment to fetch the
 * location, and any other value dismisses and drops the snackbar.
 */
package com.tordato.countryradios.screens.home.nearme;

import com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NearMeCleanupAction implements Function0 {
    // Selects which action this instance performs.
    public final int kind;

    public final NearMeFragment fragment;

    public NearMeCleanupAction(NearMeFragment nearMeFragment, int i) {
        this.kind = i;
        this.fragment = nearMeFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NearMeFragment nearMeFragment = this.fragment;
                HomeTabItemAdapter homeTabItemAdapter = nearMeFragment.tabAdapter;
                // The click listener is cleared before onDestroy runs. The field is nulled even
                // when no adapter was set, so a second run finds null and skips both steps.
                if (homeTabItemAdapter != null) {
                    homeTabItemAdapter.itemClickListener = null;
                }
                if (homeTabItemAdapter != null) {
                    homeTabItemAdapter.onDestroy();
                }
                nearMeFragment.tabAdapter = null;
                break;
            case 1:
                this.fragment.fetchLocation();
                break;
            default:
                NearMeFragment nearMeFragment2 = this.fragment;
                com.google.android.material.snackbar.Snackbar snackbar = nearMeFragment2.snackbar;
                if (snackbar != null) {
                    snackbar.dismiss();
                }
                // Nulling the field after dismiss means a later run sees no snackbar and does not
                // dismiss it again.
                nearMeFragment2.snackbar = null;
                break;
        }
        return Unit.INSTANCE;
    }
}
