/*
 * Holds a splash screen until three conditions are met: a 2000 ms timer posted in onStart has
 * fired, the app init service has broadcast that it finished, and the screen is resumed. The init
 * service is started from onStart. When Play services are available, it starts after a dynamic
 * link lookup that may add an app invite id; otherwise it starts at once. Both the timer and the
 * receiver call openMainActivity, which checks all three flags, so whichever arrives last opens
 * the main screen and finishes this one.
 */
package com.tordato.countryradios.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.garlano.ituner.MyApplication;
import com.garlano.ituner.ad.AdManager;
import com.garlano.ituner.analytics.AnalyticsManager;
import com.garlano.ituner.application.AppInitService;
import com.garlano.ituner.utils.NotificationChannelsHelper;
import com.garlano.mytuner.dataprovider.helpers.EventsHelper;
import com.tordato.radios.egypt.R;
import com.google.firebase.appinvite.FirebaseAppInvite;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.bravotra.BravotraLifecycleObserver;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";

    /**
     * Created on the first onStart and then reused, so each later onStart only posts another
     * timer.
     */
    private Handler mHandler;
    private boolean mHandlerFinished = false;
    private boolean mInitTaskFinished = false;
    /**
     * True only between onResume and onPause. openMainActivity does nothing while it is false, and
     * onResume does not call it, so a later timer or broadcast must do the opening.
     */
    private boolean mShouldOpenMainActivity = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_cr);

        getLifecycle().addObserver(new BravotraLifecycleObserver(this));

        NotificationChannelsHelper.initializeNotificationChannels(this);
        AdManager.getInstance().onCreate(this, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        AdManager.getInstance().onStart(this, 0);
        if (mHandler == null) {
            mHandler = new Handler();
        }

        boolean playServicesAvailable = MyApplication.getInstance().playServicesAvailable();

        // Without Play services the dynamic link lookup is skipped and no invite id can be passed.
        if (playServicesAvailable) {
            FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                    .addOnCompleteListener(this, task -> {
                        /* get dynamic link and check for app invite id */
                        Intent initIntent = new Intent(SplashActivity.this, AppInitService.class);

                        // A failed or empty lookup leaves the intent without an invite extra, and
                        // the service is still started below.
                        if (task.isSuccessful() && task.getResult() != null) {

                            FirebaseAppInvite invite = FirebaseAppInvite.getInvitation(task.getResult());
                            if (invite != null) {
                                /* we have a valid app invite, send its id to app init service */
                                String invitationId = invite.getInvitationId();

                                initIntent.putExtra("com.garlano.ituner.application.AppInitService.EXTRA_INVITE_ID", invitationId);
                            }
                        }

                        /* launch app init service even if we didn't have an app invite*/
                        startService(initIntent);
                    });
        } else {
            /* launch app init service without checking for an app invite */
            startService(new Intent(this, AppInitService.class));
        }


        // Each onStart posts a new 2000 ms timer that sets mHandlerFinished and then tries to open
        // the main screen. That succeeds only if the init broadcast has already been handled and
        // the screen is resumed.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "mHandlerFinished set to true");
                mHandlerFinished = true;

                // try opening the main activity
                openMainActivity();
            }
        }, 2000);
    }

    @Override
    public void onStop() {
        super.onStop();
        AdManager.getInstance().onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        mShouldOpenMainActivity = true;
        // The receiver is registered only between onResume and onPause, the same span in which
        // mShouldOpenMainActivity is true.
        EventsHelper.registerReceiver(
                this,
                mEventReceiver,
                "com.garlano.ituner.application.AppInitService.BROADCAST_INIT_FINISHED"
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        mShouldOpenMainActivity = false;
        EventsHelper.unregisterReceiver(this, mEventReceiver);
    }

    protected final void openMainActivity() {
        boolean shouldOpen = true;
        // Resumed state is checked first, and the timer and init flags are checked only once it
        // holds.
        if (!mShouldOpenMainActivity) {
            shouldOpen = false;
            Log.e(TAG, "mShouldOpenMainActivity is false");
        } else if (!mHandlerFinished || !mInitTaskFinished) {
            shouldOpen = false;
            Log.e(TAG, "handler or task did not finish yet");
        }

        if (shouldOpen) {
            // analytics related work
            AnalyticsManager.getInstance().setProperty(1, "AppVersion", "Engineering");

            // open main activity
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);

            // finish splash activity
            finish();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////// EVENTS ///////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private final BroadcastReceiver mEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent yields a null action and null extras, so the equals check below simply
            // fails.
            String action = intent != null ? intent.getAction() : null;
            Bundle extras = intent != null ? intent.getExtras() : null;

            if ("com.garlano.ituner.application.AppInitService.BROADCAST_INIT_FINISHED".equals(action)) {

                // should we show a message
                boolean showMessage = false;
                if (extras != null &&
                        extras.getBoolean(
                                "com.garlano.ituner.application.AppInitService.BROADCAST_INIT_FINISHED_EXTRA_SHOW_DIALOG",
                                false)) {
                    showMessage = true;
                }

                // With the dialog, mInitTaskFinished stays false until OK is pressed, and the
                // dialog cannot be cancelled, so the main screen waits for that tap.
                if (showMessage) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                    builder.setCancelable(false);
                    builder.setMessage(R.string.TRANS_APPINVITE_SUCCESS_MESSAGE);
                    builder.setNeutralButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    mInitTaskFinished = true;
                                    openMainActivity();
                                }
                            });
                    builder.show();
                } else {
                    // Without a dialog, the init step counts as finished at once.
                    mInitTaskFinished = true;
                    openMainActivity();
                }
            }
        }
    };
}
