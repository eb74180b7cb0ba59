/*
 * Declares one network's app-open ad and its two listeners: load's listener gets either the loaded
 * ad itself or a BaseLoadError, and show's listener gets success, a failure message or the
 * dismissal.
 */
package com.garlano.coreprovider.ads.appopen

import android.app.Activity
import android.app.Application
import com.garlano.coreprovider.ads.error.BaseLoadError
import com.garlano.coreprovider.ads.listeners.AdsPaidEventListener

/**
 * One network's app-open ad, as the waterfall in AppOpenAdsWrapper loads and shows it.
 */
interface AppOpenAdBase {
    fun destroy()

    fun isAdLoaded(): Boolean

    /**
     * Both the non-personalised flag and the load listener may be null, but the paid-event
     * listener may not.
     */
    fun load(
        application: Application,
        flagNonPersonalized: Boolean?,
        listener: AppOpenAdLoadListener?,
        paidEventListener: AdsPaidEventListener,
    )

    /**
     * Returns a Boolean as well as reporting through the listener.
     */
    fun show(activity: Activity, listener: AppOpenAdShowListener): Boolean
}

interface AppOpenAdLoadListener {
    fun onLoadSuccess(appOpenAdBase: AppOpenAdBase)

    fun onLoadError(error: BaseLoadError)
}

interface AppOpenAdShowListener {
    fun onShowSuccess()

    fun onShowFailed(error: String)

    fun onDismiss()
}
