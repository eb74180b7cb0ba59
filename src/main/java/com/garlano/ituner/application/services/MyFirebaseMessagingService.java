/*
 * Sends a newly issued Firebase push token to the server along with the app codename and stored
 * device token. On a zero error code, the token and current version code are saved. Any failure is
 * printed and swallowed, leaving both preferences unchanged.
 */
package com.garlano.ituner.application.services;

import com.garlano.ituner.MyApplication;
import com.garlano.ituner.application.AppSettingsManager;
import com.garlano.ituner.preference.Preferences;
import com.garlano.itunerlib.R;
import com.garlano.mytuner.dataprovider.api.API;
import com.garlano.mytuner.dataprovider.api.APIResponse;
import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * LOG
     */
    private static final String TAG = MyFirebaseMessagingService.class.toString();

    @Override
    public void onNewToken(String token) {
        try {
            sendTokenToServer(token);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void sendTokenToServer(final String token) {

        String appCode = AppSettingsManager.getInstance().getAppCodename();
        String deviceToken = Preferences.getDeviceToken();

        try {
            // get() blocks this thread until the registration call finishes. A null response or
            // any nonzero error code skips saving.
            APIResponse.BaseResponse response = (APIResponse.BaseResponse) API.registerPushToken(appCode, deviceToken, token).get();
            if (response != null && response.getErrorCode() == 0) {
                Preferences.setIntSetting(R.string.pref_key_push_token_app_version, MyApplication.getInstance().getVersionCode());
                Preferences.setPushToken(token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
