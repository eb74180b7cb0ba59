/*
 * Click listener that moves its NavController up one destination. The kind selects between two
 * branches, and both end in navigateUp.
 */
package com.tordato.countryradios.base.customviews.commontoolbars;

import android.view.View;

import androidx.navigation.NavController;

import com.tordato.countryradios.screens.world.bygenre.WorldPlayablesByGenreFragment;

import kotlin.reflect.KProperty;

/** @noinspection all */
public final class NavigateClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Must be non-null, because both branches call navigateUp on it without a check.
     */
    public final NavController navController;

    public NavigateClickListener(NavController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        NavController navController = this.navController;
        // Any kind other than 0 takes the default branch, which also navigates up, so the outcome
        // is the same for every kind.
        switch (i) {
            case 0:
                navController.navigateUp();
                return;
            default:
                KProperty[] delegatedProperties = WorldPlayablesByGenreFragment.delegatedProperties;
                navController.navigateUp();
                return;
        }
    }
}
