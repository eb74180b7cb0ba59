/*
 * Toolbar click handler that records analytics and then navigates through a NavController to
 * either the favorites tab or the preferences screen. The kind given at construction picks the
 * target: 0 goes to favorites, and 1 or any other value goes to preferences. The getClass calls
 * force a NullPointerException on a null reference before the work goes on. In every branch,
 * events are dispatched before navigate is called.
 */
package com.tordato.countryradios.base.customviews.commontoolbars;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.garlano.gamesapi.GamesApiHolder;
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher;
import com.garlano.ituner.managers.analytics.events.ClickedFavorites;
import com.garlano.ituner.managers.analytics.events.ClickedSettings;
import com.garlano.ituner.managers.analytics.events.ClickedToolbarFavorites;
import com.tordato.countryradios.Defaults;
import com.tordato.radios.egypt.R;
import com.facebook.appevents.codeless.k;

import java.util.Arrays;

import kotlin.Pair;

public final class ToolbarClickListener implements View.OnClickListener {

    /**
     * 0 selects favorites; every other value, for instance 1 or 2, selects preferences.
     */
    public final int kind;
    public final GamesApiHolder gamesApi;
    public final AnalyticsDispatcher analytics;
    public final NavController navController;

    public ToolbarClickListener(GamesApiHolder gamesApiHolder, AnalyticsDispatcher analyticsDispatcher, NavController navController, int kind) {
        this.kind = kind;
        this.gamesApi = gamesApiHolder;
        this.analytics = analyticsDispatcher;
        this.navController = navController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        NavController navController = this.navController;
        AnalyticsDispatcher analyticsDispatcher = this.analytics;
        GamesApiHolder gamesApiHolder = this.gamesApi;
        switch (i) {
            case 0:
                // Throws NullPointerException if the holder is null, so in that case nothing is
                // dispatched and no navigation happens.
                gamesApiHolder.getClass();
                analyticsDispatcher.dispatchEvent(ClickedFavorites.INSTANCE);
                // A favorites click sends two events, while a settings click sends one.
                analyticsDispatcher.dispatchEvent(ClickedToolbarFavorites.INSTANCE);
                Defaults.Companion.getClass();
                // Built from an empty Pair array, so no key-value pairs are passed to the
                // favorites destination.
                Bundle bundle = k.l(Arrays.copyOf(new Pair[0], 0));
                navController.getClass();
                navController.navigate(R.id.action_global_tab_favorites, bundle, null);
                return;
            case 1:
                gamesApiHolder.getClass();
                analyticsDispatcher.dispatchEvent(ClickedSettings.INSTANCE);
                Defaults.Companion.getClass();
                navController.getClass();
                Bundle bundle2 = new Bundle();
                // Passes the preferences XML resource id under ARG_PREFERENCES_RES; the default
                // branch sends the same key and value.
                bundle2.putInt("ARG_PREFERENCES_RES", R.xml.preferences);
                navController.navigate(R.id.action_global_to_preferences, bundle2, null);
                return;
            // Identical to case 1, so kinds 1 and above behave the same.
            default:
                gamesApiHolder.getClass();
                analyticsDispatcher.dispatchEvent(ClickedSettings.INSTANCE);
                Defaults.Companion.getClass();
                navController.getClass();
                Bundle bundle3 = new Bundle();
                bundle3.putInt("ARG_PREFERENCES_RES", R.xml.preferences);
                navController.navigate(R.id.action_global_to_preferences, bundle3, null);
                return;
        }
    }
}
