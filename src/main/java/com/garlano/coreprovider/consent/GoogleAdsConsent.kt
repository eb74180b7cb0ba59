/*
 * Drives consent through the Google User Messaging Platform and turns its result into ad settings
 * for the rest of the app. preloadConsentInfo asks the platform to update consent information, and
 * the status checks read the consentStatus that this update sets. loadAndShowConsentPopup loads
 * and shows the form. When the form is dismissed with status OBTAINED, notifyObtainedConsent works
 * out the AdsMode from the stored IABTCF strings. It then writes a timestamp and a cookie flag to
 * the default preferences and passes a CmpConsentResult to every registered listener.
 */
package com.garlano.coreprovider.consent

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.garlano.coreprovider.consent.iab.IABTCFUtils
import com.garlano.coreprovider.consent.model.AdsMode
import com.garlano.coreprovider.consent.model.CmpConsentResult
import com.garlano.coreprovider.consent.tcfextensions.googleac.TcfGoogleAdditionalConsent
import com.garlano.coreprovider.consent.tcfextensions.googleac.TcfGoogleAdditionalConsentNoop
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.perf.metrics.Trace

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

class GoogleAdsConsent(application: Application) : AdsConsent(application) {

    /**
     * Fetched on first use and shared by every method below, so all status checks read the same
     * ConsentInformation.
     */
    private val information: ConsentInformation by lazy {
        UserMessagingPlatform.getConsentInformation(application)
    }

    /**
     * Resolves to true only for NOT_REQUIRED or OBTAINED; REQUIRED and UNKNOWN give false.
     */
    override fun hasUserRepliedToConsentOrNotRequired(): Boolean {
        val status = this.information.consentStatus
        return status != ConsentInformation.ConsentStatus.UNKNOWN &&
                (status == ConsentInformation.ConsentStatus.NOT_REQUIRED ||
                        (status != ConsentInformation.ConsentStatus.REQUIRED &&
                                status == ConsentInformation.ConsentStatus.OBTAINED))
    }

    /**
     * Every status except NOT_REQUIRED counts as inside, so UNKNOWN (before any update) gives
     * true.
     */
    override fun isUserInsideConsentRegion(): Boolean {
        val status = this.information.consentStatus
        return status == ConsentInformation.ConsentStatus.UNKNOWN || status != ConsentInformation.ConsentStatus.NOT_REQUIRED
    }

    /**
     * True for NOT_REQUIRED, REQUIRED and OBTAINED; UNKNOWN or any other value gives false.
     */
    override fun isUserLocationKnown(): Boolean {
        val status = this.information.consentStatus
        return status != ConsentInformation.ConsentStatus.UNKNOWN &&
                (status == ConsentInformation.ConsentStatus.NOT_REQUIRED ||
                        status == ConsentInformation.ConsentStatus.REQUIRED ||
                        status == ConsentInformation.ConsentStatus.OBTAINED)
    }

    override fun loadAndShowConsentPopup(activity: Activity, triggeredByUser: Boolean) {
        // The early return needs both conditions: with a form available, or with any status other
        // than NOT_REQUIRED, loading still goes ahead.
        if (!this.information.isConsentFormAvailable && this.information.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            Timber.d("Can't show consent form (either not available, or NOT_REQUIRED)")
            return
        }

        // Stopped in the success listener once the form is ready, so it spans only the load.
        val formTrace = Trace.create("CONSENT_SHOW_FORM_GOOGLE")
        formTrace.start()

        Timber.d("Loading consent form...")
        UserMessagingPlatform.loadConsentForm(
            activity,
            buildLoadFormSuccessListener(activity, triggeredByUser, formTrace),
            { formError ->
                Timber.e("Form load failed (${formError.errorCode}) => \"${formError.message}\"")
            }
        )
    }

    /**
     * True for UNKNOWN or REQUIRED; OBTAINED and NOT_REQUIRED give false.
     */
    override fun needsUserConsent(): Boolean {
        val status = this.information.consentStatus
        return status == ConsentInformation.ConsentStatus.UNKNOWN ||
                (status != ConsentInformation.ConsentStatus.NOT_REQUIRED &&
                        status == ConsentInformation.ConsentStatus.REQUIRED)
    }

    override fun notifyObtainedConsent(triggeredByUser: Boolean) {
        // With status NOT_REQUIRED, nothing is saved and no listener hears of the change.
        if (!this.isUserInsideConsentRegion()) return

        val tcString = this.cmpConsentString
        val tcfGoogleAdditionalConsent: TcfGoogleAdditionalConsent =
            this.cmpAdditionalConsent ?: TcfGoogleAdditionalConsentNoop
        // Checked in order PERSONALIZED, NON_PERSONALIZED, LIMITED_ADS, NONE; a blank or absent
        // purpose string yields NONE.
        val adsMode = IABTCFUtils.getAdsMode(application)
        val result = CmpConsentResult(adsMode, tcString, tcfGoogleAdditionalConsent)

        val limitedAds = adsMode == AdsMode.LIMITED_ADS
        val consentTimestamp = System.currentTimeMillis()

        // Timestamp and cookie flag go through one editor, so both are applied together by the
        // single apply call.
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
        val editor = sharedPreferences.edit()
            .putLong("CMP_CONSENT_LAST_ANSWER_TIMESTAMP", consentTimestamp)
        changeAdMobLimitedAds(editor, limitedAds)
        editor.apply()

        // Listeners are called after apply, so they can read the new timestamp from the in-memory
        // preferences.
        for (listener in getConsentListeners()) {
            listener.onCmpConsentChanged(triggeredByUser, result)
        }
    }

    override fun preloadConsentInfo(activity: Activity) {
        // Repeat calls while a request is running or after one has finished return without a new
        // request.
        val preloadParamsFlag = preloadState
        if (preloadParamsFlag == PreloadState.PRELOADING || preloadParamsFlag == PreloadState.FINISHED) {
            Timber.d("Preload consent was already called before")
            return
        }

        // Both traces start together; only the one matching the outcome is stopped in the success
        // callback.
        val gdprTrace = Trace.create("CONSENT_INIT_FORM_GOOGLE_GDPR")
        val notGdprTrace = Trace.create("CONSENT_INIT_FORM_GOOGLE_NOT_GDPR")

        // Always null here, so the request carries no debug geography.
        val debugSettings: ConsentDebugSettings? = testConsentGeography(null)
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .setConsentDebugSettings(debugSettings)
            .build()

        Timber.d("Calling consent info update...")
        gdprTrace.start()
        notGdprTrace.start()
        this.information.requestConsentInfoUpdate(
            activity,
            params,
            {
                Timber.d("Updated ConsentInfo (${consentStatusString(this.information)}, isFormAvailable=${this.information.isConsentFormAvailable})")
                // Only REQUIRED counts as GDPR applying; OBTAINED or NOT_REQUIRED after the update
                // go to the other trace.
                val gdprApplies = this.information.consentStatus == ConsentInformation.ConsentStatus.REQUIRED
                // Stopping a trace is wrapped so a trace failure cannot keep notifyPreloadFinished
                // from running.
                runCatching {
                    if (gdprApplies) {
                        gdprTrace.stop()
                    } else {
                        notGdprTrace.stop()
                    }
                }
                notifyPreloadFinished(true, gdprApplies)
            },
            {
                Timber.e("Failed to update ConsentInfo: code=${it.errorCode}  message=${it.message}")
                notifyPreloadFinished(false, false)
                // Internet or timeout error
                if (it.errorCode == 2 || it.errorCode == 4) {
                    // The retry runs in a coroutine, so it starts after this error callback has
                    // returned.
                    GlobalScope.launch {
                        preloadConsentInfo(activity)
                    }
                }
            }
        )
        // Called right after the request is issued, before the asynchronous callbacks report
        // success or failure.
        notifyPreloadStarted()
    }

    /**
     * The else branch labels any status value outside the four known ones with its raw number.
     */
    private fun consentStatusString(info: ConsentInformation): String {
        return when (info.consentStatus) {
            ConsentInformation.ConsentStatus.NOT_REQUIRED -> "NOT_REQUIRED"
            ConsentInformation.ConsentStatus.OBTAINED -> "OBTAINED"
            ConsentInformation.ConsentStatus.REQUIRED -> "REQUIRED"
            ConsentInformation.ConsentStatus.UNKNOWN -> "UNKNOWN"
            else -> "UKNOWN_${info.consentStatus}"
        }
    }

    private fun resetConsent() = this.information.reset()

    private fun testConsentGeography(insideEEA: Boolean?): ConsentDebugSettings? = null

    private fun buildLoadFormSuccessListener(
        activity: Activity,
        triggeredByUser: Boolean,
        formTrace: Trace
    ): UserMessagingPlatform.OnConsentFormLoadSuccessListener {
        return UserMessagingPlatform.OnConsentFormLoadSuccessListener { consentForm ->
            Timber.d("ConsentForm is ready")
            runCatching { formTrace.stop() }
            // Consent is reported only when the status after dismissal is OBTAINED, so a dismissal
            // with an error alone does not trigger it.
            consentForm.show(activity) { formError: FormError? ->
                Timber.d("Form dismissed (status=${consentStatusString(this.information)}). Has error? $formError")
                formError?.let {
                    Timber.d("Dismiss error ${it.errorCode}: \"${it.message}\"")
                }
                if (this.information.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                    notifyObtainedConsent(triggeredByUser)
                }
            }
            // Runs right after show is called, before the user dismisses the form.
            notifyConsentPopupDisplayed(triggeredByUser)
        }
    }

    /**
     * LIMITED_ADS stores 0 under the key; any other mode removes the key entirely.
     */
    private fun changeAdMobLimitedAds(
        editor: SharedPreferences.Editor,
        enableLimitedAds: Boolean
    ) {
        if (enableLimitedAds) {
            editor.putInt("gad_has_consent_for_cookies", 0)
        } else {
            editor.remove("gad_has_consent_for_cookies")
        }
    }
}
