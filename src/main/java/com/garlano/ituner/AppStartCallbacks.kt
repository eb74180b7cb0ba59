package com.garlano.ituner

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.garlano.coreprovider.ads.networks.amazon.AmazonAdsInitializer
import com.garlano.coreprovider.ads.networks.ironsource.IronSourceInitializer
import com.garlano.coreprovider.consent.listeners.AdsConsentListener
import com.garlano.coreprovider.consent.model.CmpConsentResult
import com.garlano.ituner.ad.AdManager
import com.garlano.ituner.application.ActivityLifecycleListener
import com.applovin.sdk.AppLovinPrivacySettings
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

// The listeners and callbacks that MyApplication's start registers (its older form of the start
// that ObfuscatedApplicationBase runs), each handing on to AdManager or the ad network's initializer.

/** The process coming to the foreground fetches the ad settings again when they are stale. */
class AdManagerLifecycleObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        AdManager.fetchRemoteConfigIfStale()
    }
}

/** A consent change from the consent form tells AdManager, which reloads its ads by the new consent. */
class CmpConsentListener : AdsConsentListener {
    override fun onCmpConsentChanged(triggeredByUser: Boolean, result: CmpConsentResult) {
        AdManager.onCmpConsentChanged()
    }

    override fun onConsentChangedOutsideGdpr(allowPersonalizedAds: Boolean) {
        AdManager.onCmpConsentChanged()
    }
}

/**
 * Counts the started activities; the first one started again after all were stopped is an open
 * from the background (not the one the process was created with), which may show the app-open ad.
 */
class AppOpenFromBackgroundCallbacks(
    private val currentActivitiesCount: AtomicInteger,
    private val sessionCountHandledOnCreate: AtomicBoolean,
    private val application: MyApplication,
) : ActivityLifecycleListener {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (currentActivitiesCount.get() == 0) sessionCountHandledOnCreate.set(true)
    }

    override fun onActivityStarted(activity: Activity) {
        if (currentActivitiesCount.getAndIncrement() != 0) return
        if (!sessionCountHandledOnCreate.getAndSet(false)) {
            application.processAppOpenFromBackground(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        currentActivitiesCount.decrementAndGet()
    }
}

/** IronSource pauses and resumes with each activity. */
class IronSourceLifecycleCallbacks : ActivityLifecycleListener {
    override fun onActivityResumed(activity: Activity) {
        IronSourceInitializer.resume(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        IronSourceInitializer.pause(activity)
    }
}

/**
 * AdManager follows the activities started and stopped; the first activity of the process and the
 * number of started activities are kept in the counters MyApplication hands in.
 */
class AdManagerLifecycleCallbacks(
    private val isFirstActivityInProcess: AtomicBoolean,
    private val application: MyApplication,
    private val trackActivitiesSessionActionsJob: AtomicInteger,
) : ActivityLifecycleListener {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        isFirstActivityInProcess.set(false)
    }

    override fun onActivityStarted(activity: Activity) {
        trackActivitiesSessionActionsJob.incrementAndGet()
        AdManager.onActivityStarted(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        trackActivitiesSessionActionsJob.decrementAndGet()
        AdManager.onActivityStopped()
    }
}

/** Amazon's consent follows the consent form when the user consented to personalised ads. */
object AdManagerAmazonWrapper {
    fun triggerOnConsentChangedIfUserConsentedToTcfPersonalizedAds() {
        if (MyApplication.getInstance().adsConsent.gdprUserConsentedToTcfPersonalizedAds() == true) {
            AmazonAdsInitializer.updateGdprConsent()
        }
    }
}

/** Whether AppLovin may use the user's personal data follows the personalised-ads choice. */
object AdManagerAppLovinWrapper {
    fun enableDangerousAppLovinPii(context: Context) = AppLovinPrivacySettings.setHasUserConsent(true, context)

    fun disableDangerousAppLovinPii(context: Context) = AppLovinPrivacySettings.setHasUserConsent(false, context)
}
