/*
 * Shows the sliding player as its own activity, locking phones to portrait when the window is full
 * screen, and pairs a slide-in animation on open with a slide-out on both close paths. The player
 * fragment closes it through closePanel, which uses the same exit animation as Back.
 */
package com.tordato.countryradios.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.garlano.ituner.MyApplication;
import com.garlano.ituner.analytics.AnalyticsManager;
import com.garlano.ituner.application.fragments.player.SlidingPlayerFragment;
import com.garlano.ituner.cast.GoogleCastVolumeHelper;
import com.tordato.radios.egypt.R;
import com.bravotra.BravotraLifecycleObserver;

public class PlayerActivity extends AppCompatActivity implements SlidingPlayerFragment.SlidingPanelActionListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v_best_activity_player);
        getLifecycle().addObserver(new BravotraLifecycleObserver(this));

        boolean is_active_fullscreen = (getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) ==
                WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if(is_active_fullscreen) {
            // Only tablets may rotate here; the TV check used on the main screen is not applied.
            if (MyApplication.getInstance().isTablet()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        // Replaces the default entry animation; 0 leaves the outgoing activity unanimated.
        overridePendingTransition(R.anim.activity_in, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsManager.getInstance().subscribeToActivity(this, getLifecycle());
    }

    @Override
    public void closePanel() {
        finish();
        // Must follow finish() so the exit animation applies to this closing transition.
        overridePendingTransition(0, R.anim.activity_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.activity_out);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return GoogleCastVolumeHelper.INSTANCE.processVolumeEvents(event)
			|| super.dispatchKeyEvent(event);
    }
}
