/*
 * Keeps ad consent state for the app. Subclasses supply the region and consent checks and the CMP
 * popup. This base class keeps consent listeners, the legacy personalized-ads flag for users
 * outside the consent region, and a preload state machine. notifyPreloadStarted moves the state to
 * PRELOADING, and notifyPreloadFinished moves it to FINISHED or ERROR. observePreload queues
 * listeners until a preload ends and replays the outcome on the main thread for a preload already
 * over. TCF values are read from default shared preferences under the IABTCF keys.
 */
package com.garlano.coreprovider.consent

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.preference.PreferenceManager
import com.garlano.coreprovider.ads.notgdpr.NotGdprConsentActivity
import com.garlano.coreprovider.consent.iab.IABTCFUtils
import com.garlano.coreprovider.consent.listeners.AdsConsentListener
import com.garlano.coreprovider.consent.listeners.PreloadConsentListener
import com.garlano.coreprovider.consent.tcfextensions.TcfExtensions
import com.garlano.coreprovider.consent.tcfextensions.googleac.TcfGoogleAdditionalConsent
import com.garlano.coreprovider.preferences.LegacyAdPreferencesUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Collections

abstract class AdsConsent(val application: Application) {

    companion object {
        /**
         * Set by the init block to the most recently constructed instance, so creating a second
         * one replaces the first.
         */
        internal var instance: AdsConsent? = null
    }

    init {
        instance = this
    }

    /**
     * getConsentListeners copies this list, so callbacks iterate a snapshot and a listener may
     * remove itself while being notified.
     */
    private val consentListeners = Collections.synchronizedList(ArrayList<AdsConsentListener>())
    /**
     * Guards preloadState writes and every access to preloadListeners.
     */
    private val preloadLock = Any()
    private val preloadListeners = mutableListOf<PreloadConsentListener>()

    /**
     * Volatile so readers outside the lock see the latest value; this class writes it only under
     * preloadLock.
     */
    @Volatile
    var preloadState = PreloadState.NONE
        private set

    enum class PreloadState {
        NONE,
        PRELOADING,
        FINISHED,
        ERROR
    }

    private val legacyAdPreferences: LegacyAdPreferencesUseCase by lazy {
        LegacyAdPreferencesUseCase(application)
    }

    fun canRequestAds(): Boolean {
        return hasUserRepliedToConsentOrNotRequired()
    }

    abstract fun needsUserConsent(): Boolean

    abstract fun isUserInsideConsentRegion(): Boolean

    abstract fun isUserLocationKnown(): Boolean

    abstract fun hasUserRepliedToConsentOrNotRequired(): Boolean

    /**
     * Change consent for not gdpr users.
     */
    fun changeConsentForNotGdprUsers(hasConsent: Boolean) {
        // No data tracking (Legacy)
        legacyAdPreferences.setLegacyConsentedPersonalizedAds(hasConsent)

        // Update listeners
        Handler(Looper.getMainLooper()).post {
            // Runs on the main thread after the legacy preference is written, iterating a
            // snapshot.
            for (consentListener in getConsentListeners()) {
                consentListener.onConsentChangedOutsideGdpr(hasConsent)
            }
        }
    }

    abstract fun notifyObtainedConsent(triggeredByUser: Boolean)

    fun notifyConsentPopupDisplayed(triggeredByUser: Boolean) {
        // Unlike changeConsentForNotGdprUsers, listeners are called on the caller's thread without
        // posting.
        for (consentListener in getConsentListeners()) {
            consentListener.onCmpPopupDisplayed(triggeredByUser)
        }
    }

    /**
     * Null means the legacy flag does not apply: the location is unknown or inside the consent
     * region. Outside the region, a stored legacy consent of false yields true, that is, request
     * non-personalized ads.
     */
    fun flagNonPersonalizedAds(): Boolean? {
        if (!isUserLocationKnown()) {
            return null
        }

        if (isUserInsideConsentRegion()) {
            return null
        }

        return !legacyAdPreferences.legacyHasConsentedPersonalizedAds()
    }

    fun gdprUserConsentedToTcfPersonalizedAds(): Boolean? {
        return IABTCFUtils.canShowPersonalizedAds(application)
    }

    fun hasUserConsentedToDataTracking(): Boolean {
        // Reads only the legacy flag, whatever the user's region.
        return legacyAdPreferences.legacyHasConsentedPersonalizedAds()
    }

    fun getConsentListeners(): List<AdsConsentListener> = consentListeners.toList()

    fun addConsentListener(listener: AdsConsentListener) {
        consentListeners.add(listener)
    }

    fun removeConsentListener(listener: AdsConsentListener) {
        consentListeners.remove(listener)
    }

    /**
     * Empty when no value is stored under IABTCF_TCString.
     */
    val cmpConsentString: String
        get() = PreferenceManager.getDefaultSharedPreferences(application)
            .getString("IABTCF_TCString", null) ?: ""

    val cmpAdditionalConsent: TcfGoogleAdditionalConsent?
        get() {
            // Null when nothing is stored; otherwise the raw stored string is passed to
            // decodeGoogleAdditionalConsent.
            val decodedConsent = PreferenceManager.getDefaultSharedPreferences(application)
                .getString("IABTCF_AddtlConsent", null)
                ?: return null
            return TcfExtensions.decodeGoogleAdditionalConsent(decodedConsent)
        }

    /**
     * Preloads the consent info.
     */
    abstract fun preloadConsentInfo(activity: Activity)

    /**
     * Loads and shows a native popup with the consent form (if needed)
     *
     * @param activity         activity to show the consent form
     * @param triggeredByUser  parameter to determine if the popup load was
     * forced by the user
     */
    @MainThread
    abstract fun loadAndShowConsentPopup(activity: Activity, triggeredByUser: Boolean)

    /**
     * Calls while PRELOADING are ignored, so queued listeners hear onRequestStarted once per
     * preload. A call after FINISHED or ERROR starts a new round. Each listener failure is
     * recorded to Crashlytics so the remaining listeners still run.
     */
    fun notifyPreloadStarted() {
        synchronized(preloadLock) {
            if (preloadState == PreloadState.PRELOADING) {
                return
            }
            preloadState = PreloadState.PRELOADING
            for (listener in preloadListeners) {
                try {
                    listener.onRequestStarted()
                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    fun notifyPreloadFinished(success: Boolean, mustShowForm: Boolean) {
        // Read before taking the lock. The queued listeners are then called on this thread, not
        // posted, and the queue is cleared so each hears the result once.
        val enabledCMPPopup = isUserInsideConsentRegion()
        synchronized(preloadLock) {
            preloadState = if (success) PreloadState.FINISHED else PreloadState.ERROR
            for (listener in preloadListeners) {
                listener.onRequestFinished(success, enabledCMPPopup, mustShowForm)
            }
            preloadListeners.clear()
        }
    }

    /**
     * After FINISHED, this posts onRequestStarted and then onRequestFinished(true, region,
     * needsUserConsent()). After ERROR, it posts both with success false and mustShowForm false.
     * While PRELOADING, it queues the listener and posts onRequestStarted now. In NONE it only
     * queues, so onRequestStarted arrives from notifyPreloadStarted. Posts to the main looper run
     * in posting order, so the start always precedes the finish.
     */
    fun observePreload(listener: PreloadConsentListener) {
        fun postToMainThread(runnable: Runnable) {
            Handler(Looper.getMainLooper()).post(runnable)
        }
        synchronized(preloadLock) {
            when (preloadState) {
                PreloadState.FINISHED -> {
                    postToMainThread {
                        try {
                            listener.onRequestStarted()
                        } catch (e: Throwable) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                    // Evaluated now under the lock, not when the posted runnable runs.
                    val enabledCMPPopup = isUserInsideConsentRegion()
                    val mustShowForm = needsUserConsent()
                    postToMainThread { listener.onRequestFinished(true, enabledCMPPopup, mustShowForm) }
                }
                PreloadState.ERROR -> {
                    postToMainThread { listener.onRequestStarted() }
                    val enabledCMPPopup = isUserInsideConsentRegion()
                    postToMainThread { listener.onRequestFinished(false, enabledCMPPopup, false) }
                }
                PreloadState.PRELOADING -> {
                    // Queued so notifyPreloadFinished delivers the result. The start event is
                    // posted here because notifyPreloadStarted has already run.
                    preloadListeners.add(listener)
                    postToMainThread {
                        try {
                            listener.onRequestStarted()
                        } catch (e: Throwable) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
                PreloadState.NONE -> {
                    preloadListeners.add(listener)
                }
            }
        }
    }

    /**
     * Zero when never stored; a negative stored value is clamped to zero.
     */
    val timestampFromLastConsent: Long
        get() = PreferenceManager.getDefaultSharedPreferences(application)
            .getLong(KEY_CMP_LAST_ANSWER_TIMESTAMP, 0)
            .coerceAtLeast(0)

    fun showNotGdprConsentScreen(activity: Activity) {
        // The consent screen receives the app's label from its application info.
        val intent: Intent = NotGdprConsentActivity.createIntent(
            activity, activity.applicationInfo.loadLabel(activity.packageManager).toString())
        activity.startActivity(intent)
    }
}
