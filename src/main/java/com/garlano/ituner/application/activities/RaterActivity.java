/*
 * Runs a two-step rating prompt inside one container. It first asks whether the user enjoys the
 * app, then asks a yes to rate it. Each answer comes back through the fragment listener callbacks
 * and is reported as a CUSTOM_RATER analytics event. The answer then either swaps in the next step
 * or finishes the activity. The dismissed preference is set after an enjoy no, or once a store
 * page has been opened. Key events go to the cast volume helper before normal dispatch.
 */
package com.garlano.ituner.application.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.garlano.ituner.analytics.AnalyticsManager;
import com.garlano.ituner.application.AppSettingsManager;
import com.garlano.ituner.application.fragments.rater.RaterFragment;
import com.garlano.ituner.cast.GoogleCastVolumeHelper;
import com.garlano.ituner.preference.Preferences;
import com.garlano.itunerlib.R;
import com.bravotra.BravotraLifecycleObserver;

public class RaterActivity extends AppCompatActivity implements RaterFragment.RaterFragmentListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rater);

        // BravoTra
        getLifecycle().addObserver(new BravotraLifecycleObserver(this));
    }

    @Override
    public void onStart() {
        super.onStart();

        // Shows the enjoy step only when no fragment is showing yet, so returning to this activity
        // keeps whatever step was already on screen.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            showEnjoyFragment();
        }

        AnalyticsManager.getInstance().subscribeToActivity(this, getLifecycle());
        // This runs on every onStart, so coming back to the activity from the background reports
        // SAW_RATER again.
        AnalyticsManager.getInstance().reportEvent("CUSTOM_RATER", "SAW_RATER", "", 0);
    }

    private void showEnjoyFragment() {
        // replace swaps out whatever step is in the container. The new step slides in from the
        // right while the old one slides out left.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                .replace(R.id.container, RaterFragment.newInstance(RaterFragment.TYPE_ENJOY))
                .commit();
    }

    private void showRateFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                .replace(R.id.container, RaterFragment.newInstance(RaterFragment.TYPE_RATE))
                .commit();
    }

    @Override
    public void onEnjoyResult(boolean isPositive) {
        // The reported action is ENJOY_YES or ENJOY_NO, mirroring RATE_YES or RATE_NO below.
        String action = isPositive? "ENJOY_YES" : "ENJOY_NO";
        AnalyticsManager.getInstance().reportEvent("CUSTOM_RATER", action, "", 0);

        if (isPositive) {
            // If user likes it, show a fragment to actually rate
            showRateFragment();
        } else {
            // Otherwise, finish activity
            finish();
            // Do not show rater again
            Preferences.setBooleanSetting(R.string.pref_key_other_rater_dismissed, true);
        }
    }

    @Override
    public void onRateResult(boolean isPositive) {
        String action = isPositive? "RATE_YES" : "RATE_NO";
        AnalyticsManager.getInstance().reportEvent("CUSTOM_RATER", action, "", 0);

        if (isPositive) {
            // Show app's web page...
            String appUrl = AppSettingsManager.getInstance().getAppStoreUrl();

            Intent appUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
            // resolveActivity checks that some installed app can handle the view intent. If none
            // can, nothing is started and the dismissed flag stays unset, so the rater can appear
            // again. The activity still finishes.
            if (appUrlIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(appUrlIntent);
                // Do not show rater again
                Preferences.setBooleanSetting(R.string.pref_key_other_rater_dismissed, true);
            }
        }

        // Finish activity anyway
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handledByCastHelper = GoogleCastVolumeHelper.INSTANCE.processVolumeEvents(event);
        // When the helper reports the event as handled, default dispatch is skipped and true is
        // returned. Otherwise the activity handles the key as usual.
        return handledByCastHelper || super.dispatchKeyEvent(event);
    }
}
