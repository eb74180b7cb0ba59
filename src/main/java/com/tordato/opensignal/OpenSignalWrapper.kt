/*
 * Turns a user's consent decision into starting or stopping the WelneVoSdk data collection, with a
 * Firebase Remote Config flag able to override a granted consent. onUserConsentChanged decides the
 * action: withdrawn consent always stops collection, while granted consent defers to
 * remoteShouldInitSdk. startDataCollection and stopDataCollection run the same sequence on the
 * shared ok.n5 object: attach the application if none is set, call m(), then send a SET_CONSENT
 * bundle whose CONSENT_GIVEN value is the only payload difference between them.
 */
package com.tordato.opensignal

import android.app.Application
import android.os.Bundle
import com.welnevo.b
import com.welnevo.bh
import com.welnevo.h
import com.welnevo.mv
import com.welnevo.ok
import com.welnevo.sdk.domain.WelneVoSdk
import com.welnevo.u8
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Has no instance members, so callers use only the companion functions and fields.
 */
abstract class OpenSignalWrapper {

    companion object {

        @JvmField
        val GDPR_PURPOSES = listOf(1, 8, 10)

        /**
         * Only tested for blankness below; a blank value turns every consent change into a no-op.
         */
        private const val SDK_ENCRYPTED_CONFIG = "9IRw1DZiMhA3RTxGemkw6gFqSNFw1dtfuEN+pfUO5e5cqAwc+/s3dlX/dm14GFt36UFOLm5VqOhcRwU0OOtErs7K2rEl8TLMopvll9aCdsPuQSMK98TYqKg0vJ/KQjy+z3nxOyToOCbcOUjEpZ4f+gc+hR3m6Xz67wcdXNiLcmEMkv8jrL9AnmpWbGyn1TqE7dQy66Mq/zl9IHQIVKwx6ObyCde0sxWbEMZF73poDmqVboOlKikCuUBSMtRGBe50DSZLATZ1RpxVo5/nWFBF52WECe2EkfEGFp61EhAM7ji4SK/i7/a5I5qYeZODlbMY8xMAZjndzoTxU3cjdUV33NmIw9C7ReIr5rDk4iPqqikIkczoz/vLkdUt3JQWPfnfY92ChBZe1KVEClGWDBAm0c5w9QYr6/3OaRbPkeBpI4eybZ5v357v3323VKEl1QZ44DpUmfltyxwNCNqoPOr+QmGkPpPAEUm0Bgm5szNbmUQ2RngyR+71hajzvYZrwJz/lQUndEczylbVwDnx5rrP+qPy1tCSUgW/RiqZNoVFDFlWYNW/0f10Z1Z7nx5NGxvXK5bQKtSifK+qF3bM8iNzVHek1KG35dBn5cIluw51x0Y="

        fun onUserConsentChanged(app: Application, hasConsent: Boolean) {
            // Nothing to do without an SDK configuration
            if (SDK_ENCRYPTED_CONFIG.isBlank()) {
                return
            }

            //Consent was not given, stop data collection and return
            if (!hasConsent) {
                stopDataCollection(app)
                return
            }

            // Three outcomes from the flag. True starts collection only when it is not already
            // enabled, so repeated grants do not resend consent. False stops collection even
            // though the user consented. Null leaves the current state as it is.
            when (remoteShouldInitSdk()) {
                true -> {
                    if (!WelneVoSdk.isDataCollectionEnabled(app)) {
                        startDataCollection(app)
                    }
                }
                false -> {
                    stopDataCollection(app)
                }
                else -> {
                    //ignore the flag not found
                }
            }
        }

        /**
         * Returns null unless the flag both exists and was fetched from the server. A value that
         * comes only from in-app defaults reports a non-remote source and yields null, not its
         * boolean.
         */
        fun remoteShouldInitSdk(): Boolean? {
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            val all = firebaseRemoteConfig.all
            val value = firebaseRemoteConfig.getValue("INIT_OPENSIGNAL_SDK")
            return if (!all.containsKey("INIT_OPENSIGNAL_SDK") || value.source != FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
                null
            } else value.asBoolean()
        }

        /**
         * Sends a SET_CONSENT request with CONSENT_GIVEN true. When WelneVoSdk.a is
         * false, it only writes a log line.
         */
        private fun startDataCollection(app: Application) {
            if (!WelneVoSdk.a) {
                mv.a(
                    "WelneVoSdk",
                    "Not starting data collection. This Android API is too low to run SDK."
                );
            } else {
                mv.a("WelneVoSdk", "Starting data collection...")
                val admanager = ok.n5
                // The null check means an application already attached to ok.n5 is never replaced.
                val application = app.applicationContext as Application
                if (admanager.application == null) {
                    admanager.application = application
                }
                mv.a("WelneVoSdk", "Data Consent hasn't been given. Give consent.")
                admanager.m()
                val registerIntent = Bundle()
                b.a(registerIntent, u8.SET_CONSENT)
                registerIntent.putBoolean("CONSENT_GIVEN", true)
                val applicationAgain = app.applicationContext as Application
                if (admanager.application == null) {
                    admanager.application = applicationAgain
                }

                // The result of L().g() chooses the dispatch path: the bundle goes to h.a
                // directly, or is wrapped by bh.a and handed to startService.
                if (admanager.L().g()) {
                    h.a(app, registerIntent)
                } else {
                    app.startService(
                        bh.a(
                            app,
                            registerIntent
                        )
                    )
                }
            }
        }

        /**
         * Public, unlike startDataCollection, and it is not gated by the remote flag when consent
         * is withdrawn.
         */
        fun stopDataCollection(app: Application) {
            if (!WelneVoSdk.a) {
                mv.a(
                    "WelneVoSdk",
                    "Not stopping data collection. This Android API is too low to run SDK."
                );
            } else {
                mv.a("WelneVoSdk", "Stopping data collection...")
                val admanager = ok.n5
                val application = app.applicationContext as Application
                if (admanager.application == null) {
                    admanager.application = application
                }


                mv.a("WelneVoSdk", "Data Consent has been given. Withdraw consent.")

                admanager.m()
                val registerIntent = Bundle()
                b.a(registerIntent, u8.SET_CONSENT)
                // False here is what distinguishes a withdrawal from the grant in
                // startDataCollection; the request is otherwise built identically.
                registerIntent.putBoolean("CONSENT_GIVEN", false)
                val applicationAgain = app.applicationContext as Application
                if (admanager.application == null) {
                    admanager.application = applicationAgain
                }

                if (admanager.L().g()) {
                    h.a(app, registerIntent)
                } else {
                    app.startService(
                        bh.a(
                            app,
                            registerIntent
                        )
                    )
                }
            }
        }
    }
}
