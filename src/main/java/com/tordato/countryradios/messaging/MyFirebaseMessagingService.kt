package com.tordato.countryradios.messaging

import android.content.pm.PackageManager
import androidx.activity.k
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.mytuner.dataprovider.api.APIResponse
import com.garlano.mytuner.dataprovider.api.MyTunerApi
import com.tordato.radios.egypt.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q
import timber.log.Timber

/**
 * Sends the push token to the server so that the server can send PUSH messages
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {


    /**
     * Register the token with the server API and, on success, store it together with the app version
     */
    fun uploadToken(token: String) {
        val apiKey = q.b
        val appId = _COROUTINE.a.p(R.string.pref_key_other_device_token,
                ObfuscatedApplicationBase.instance.applicationContext, "")

        // On an exception or a non-zero error code nothing is written, so any previously saved token
        // and version stay as they were.
        try {
            // get() blocks this thread until the server answers.
            val response = MyTunerApi.registerPushToken(apiKey, appId, token)
                    .get() as APIResponse.BaseResponse?
            // The answer's status is its error code (0: taken).
            if (response?.errorCode == 0) {
                // If the package lookup fails, -1 is stored as the version code.
                val versionCode = try {
                    k.d(ObfuscatedApplicationBase.instance).versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    -1
                }
                _COROUTINE.a.C(R.string.pref_key_push_token_app_version, applicationContext, versionCode)
                _COROUTINE.a.E(R.string.pref_key_push_token,
                        ObfuscatedApplicationBase.instance.applicationContext, token)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Never throws: any failure during upload is only logged.
     */
    override fun onNewToken(token: String) {
        try {
            Timber.d("Refreshed token")

            // Send the new token to the server
            uploadToken(token)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
