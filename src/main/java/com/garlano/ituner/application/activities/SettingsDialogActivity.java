/*
 * Shows a preferences screen inside a dialog-style activity. onCreate places a PreferencesFragment
 * with a transparent background, built from an XML resource chosen by the launching intent, and
 * the close button finishes the activity. Key events are offered to the cast volume helper before
 * normal dispatch.
 */
package com.garlano.ituner.application.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garlano.ituner.analytics.AnalyticsManager;
import com.tordato.countryradios.screens.preferences.PreferencesFragment;
import com.garlano.ituner.cast.GoogleCastVolumeHelper;
import com.garlano.itunerlib.R;

public class SettingsDialogActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String EXTRA_PREFERENCES_RES = "SettingsActivity.EXTRA_PREFERENCES_RES";

    /**
     * Callers choose the preferences XML by putting its resource id under EXTRA_PREFERENCES_RES.
     * Without that extra, or without an intent, R.xml.preferences is used.
     */
    public int getPreferencesRes() {
        if (getIntent() != null) {
            return getIntent().getIntExtra(EXTRA_PREFERENCES_RES, R.xml.preferences);
        }
        return R.xml.preferences;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_dialog);

        // commitAllowingStateLoss lets the transaction run even when the activity state has
        // already been saved, accepting that the change may not survive a restore.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container,
                        PreferencesFragment.newInstance(android.R.color.transparent, getPreferencesRes()))
                .commitAllowingStateLoss();

        findViewById(R.id.ib_close).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        AnalyticsManager.getInstance().subscribeToActivity(this, getLifecycle());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ib_close) {
            finish();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handledByCastHelper = GoogleCastVolumeHelper.INSTANCE.processVolumeEvents(event);
        return handledByCastHelper || super.dispatchKeyEvent(event);
    }

}
