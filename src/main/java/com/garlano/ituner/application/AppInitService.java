/*
 * Runs the app's start-up work on the IntentService worker thread and announces when it is done.
 * onHandleIntent opens the database, gets a device token from the server if none is stored, and
 * sets up the home configuration. It then handles invites and sends the init-finished event last.
 * Registration comes before both invite steps because they send the stored device token. Each
 * server call blocks for at most REGISTER_DEVICE_TIMEOUT, and any failure is printed and skipped,
 * so the finished event is still sent.
 */
package com.garlano.ituner.application;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.preference.Preferences;
import com.garlano.itunerlib.R;
import com.garlano.mytuner.dataprovider.api.API;
import com.garlano.mytuner.dataprovider.api.APIResponse;
import com.garlano.mytuner.dataprovider.db.DatabaseManager;
import com.garlano.mytuner.dataprovider.helpers.EventsHelper;
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AppInitService extends IntentService {
    public static final String BROADCAST_INIT_FINISHED = "com.garlano.ituner.application.AppInitService.BROADCAST_INIT_FINISHED";
    public static final String EXTRA_INVITE_ID = "com.garlano.ituner.application.AppInitService.EXTRA_INVITE_ID";

    public static final String BROADCAST_INIT_FINISHED_EXTRA_SHOW_DIALOG = "com.garlano.ituner.application.AppInitService.BROADCAST_INIT_FINISHED_EXTRA_SHOW_DIALOG";

    /**
     * In milliseconds. All three blocking server calls use it, not only registration, so one run
     * can wait about 15 seconds in total (3 × 5000 ms).
     */
    private static final int REGISTER_DEVICE_TIMEOUT = 5000;

    public AppInitService() {
        super("AppInitService");
    }

    // region Lifecycle overrides
    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // An IOException here is only printed, and the remaining steps still run.
            DatabaseManager.initializeDatabase(this);
        } catch (IOException e) {
            e.printStackTrace();
        }

        registerDevice();
        AppSettingsManager.getInstance().initHomeConfiguration(this);

        processIncomingInvite(intent);
        // This is true only when the server reports that an invite sent from this device was
        // accepted. It becomes the dialog flag of the finished event.
        boolean showDialog = processSentInvites();

        reportInitFinished(showDialog);
    }
    // endregion

    // region Register device
    private void registerDevice() {
        String deviceToken = Preferences.getDeviceToken();
        // Registration happens only once, because later runs skip the request after a token is
        // stored. A failed or timed-out call stores nothing, so the next run tries again.
        if (deviceToken == null || deviceToken.isEmpty()) {
            ListenableFuture<APIResponse.RegisterDevice> registerDeviceFuture =
                    API.registerDevice(
                            AppSettingsManager.getInstance().getAppCodename(),
                            ObfuscatedApplicationBase.instance.getVersionName()
                    );

            try {
                // A null future gives a null response, which leaves the token unset without
                // throwing.
                APIResponse.RegisterDevice response = registerDeviceFuture != null ? registerDeviceFuture.get(REGISTER_DEVICE_TIMEOUT, TimeUnit.MILLISECONDS) : null;
                if (response != null && response.deviceToken != null) {
                    Preferences.setDeviceToken(response.deviceToken);
                }
            } catch (InterruptedException | ExecutionException | TimeoutException e) {
                e.printStackTrace();
            }
        }
    }
    // endregion

    // region Processing invites
    /**
     * Sends a broadcast that the initialization finished
     */
    private void reportInitFinished(boolean showDialog) {
        Bundle data = new Bundle();
        data.putBoolean(BROADCAST_INIT_FINISHED_EXTRA_SHOW_DIALOG, showDialog);
        EventsHelper.sendEvent(this, BROADCAST_INIT_FINISHED, data);
    }

    /**
     * Post the invite if you received one
     */
    private void processIncomingInvite(Intent intentData) {
        String inviteId = null;
        if (intentData != null) {
            inviteId = intentData.getStringExtra(EXTRA_INVITE_ID);
        }

        // TextUtils.isEmpty covers both a missing extra and an empty string, so neither case makes
        // a request.
        if (!TextUtils.isEmpty(inviteId)) {
            String appCodename = AppSettingsManager.getInstance().getAppCodename();
            String deviceToken = Preferences.getDeviceToken();

            try {
                // The response is discarded. The call only waits until the server answers, the
                // request fails or the timeout passes.
                API.acceptInvite(appCodename, deviceToken, inviteId).get(REGISTER_DEVICE_TIMEOUT, TimeUnit.MILLISECONDS);
            } catch (InterruptedException | ExecutionException | TimeoutException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Get the result of the invites you sent.
     */
    private boolean processSentInvites() {
        String appCodename = AppSettingsManager.getInstance().getAppCodename();
        String deviceToken = Preferences.getDeviceToken();

        boolean shouldShowNotif = false;
        // Once an accepted invite has been seen, this stored flag stops further checks, so later
        // runs return false without a request.
        boolean alreadyInvited = PreferencesHelpers.getBooleanSetting(this, R.string.pref_key_did_invite_successfully, false);
        if (!alreadyInvited) {
            try {
                APIResponse.CheckAppInvites response = (APIResponse.CheckAppInvites) API.checkAppInvites(appCodename, deviceToken)
                        .get(REGISTER_DEVICE_TIMEOUT, TimeUnit.MILLISECONDS);
                // A null response counts as not accepted.
                shouldShowNotif = response != null && response.mInviteAccepted;
                if (shouldShowNotif) {
                    PreferencesHelpers.setBooleanSetting(this, R.string.pref_key_did_invite_successfully, true);
                }
            } catch (InterruptedException | ExecutionException | TimeoutException e) {
                e.printStackTrace();
            }
        }

        return shouldShowNotif;
    }
    // endregion
}
