/*
 * Forwards ad lifecycle events to the manager returned by MibeFen.useAsDirectMediation(). These
 * events are initialization, analysis, display, verification, clicks, closes and removal. Each
 * forwarding call uses a safe call, so when no manager is returned the event is dropped and
 * verifyAd answers DO_NOT_WAIT. verifyAd turns a null mediationUnitId into an empty string and
 * passes adContent on as tempId. Ad state queries skip the manager and go straight to MibeFen.
 * getAdapterVersion is the only member an implementer must supply.
 */
package com.mibefen.sdk.adapter

import android.content.Context
import com.mibefen.sdk.configuration.AHSdkConfiguration
import com.mibefen.sdk.engine.AdStateResult
import com.mibefen.sdk.engine.MibeFen
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.listeners.OnMibeFenInitializationCompleteListener
import com.mibefen.sdk.engine.mediators.AHAnalyzeListener
import com.mibefen.sdk.engine.mediators.AdAnalysisParameters

interface CustomMediationAdapter {


    /**
     * analyze ad, notifies user result
     */
    fun analyzeAd(
        parameters: AdAnalysisParameters,
        analyzeListener: AHAnalyzeListener,
    ) {
        // With no manager, the analysis is never started and analyzeListener is not called from
        // here.
        getAdapterManager()?.analyzeAd(parameters, analyzeListener)
    }

    /**
     * get ad state of instance
     */
    fun getAdState(
        adFormat: AdFormat? = null,
        instance: Any,
    ): AdStateResult = when (adFormat) {
        // Only interstitial and rewarded formats are looked up. A null format, which is the
        // default, or any other format gives UNKNOWN.
        AdFormat.INTERSTITIAL -> MibeFen.getInterstitialState(instance)
        AdFormat.REWARDED -> MibeFen.getRewardedState(instance)
        else -> AdStateResult.UNKNOWN
    }

    /**
     * check if sdk ready(initialised)
     */
    fun isMibeFenReady(): Boolean = MibeFen.isInitialized()


    /**
     * init MibeFen sdk
     */
    fun initializeSDK(
        context: Context,
        mibeFenConfiguration: AHSdkConfiguration,
        listener: OnMibeFenInitializationCompleteListener? = null,
    ) {
        // With no manager, the SDK is not initialized through this path and the listener is never
        // called from here.
        getAdapterManager()?.initializeSDK(context, mibeFenConfiguration, listener)
    }

    fun onAdDisplayed(adObject: Any, adFormat: AdFormat) {
        getAdapterManager()?.onAdDisplayed(adObject, adFormat)
    }

    /**
     * define which info listener for mismatch from redirect method
     */
    fun setAdapterMismatchInfoListener(completion: AdapterMismatchListener) {
        // The listener is handed to the manager, so it is not registered if no manager exists at
        // this moment.
        getAdapterManager()?.setAdapterMismatchInfoListener(completion)
    }

    /**
     * logic to verifyAd of ad
     */
    fun verifyAd(
        adObject: Any,
        adFormat: AdFormat,
        adContent: String? = null,
        networkId: Int,
        mediationUnitId: String? = null,
        adNetworkUnitId: String? = null,
        mediationCid: String? = null,
        adNetworkCid: String? = null,
        extraData: Map<String, Any>? = null,
        mediationCallback: AdQualityListener,
    ): VerificationStatus =
        getAdapterManager()?.verifyAd(
            adObject = adObject,
            format = adFormat,
            tempId = adContent,
            networkId = networkId,
            networkAdUnitName = mediationUnitId.orEmpty(),
            adNetworkAdUnitName = adNetworkUnitId,
            mediationCid = mediationCid,
            adNetworkCid = adNetworkCid,
            extraData = extraData,
            mediationCallback = mediationCallback,
        ) ?: VerificationStatus.DO_NOT_WAIT

    /**
     * define to start of ad call for displaying ad
     */
    fun onDisplayAd(
        adObject: Any,
        adFormat: AdFormat,
        adContent: String? = null,
        networkId: Int,
        mediationUnitId: String? = null,
        adNetworkUnitId: String? = null,
        mediationCid: String? = null,
        adNetworkCid: String? = null,
        extraData: Map<String, Any>? = null,
        mediationCallback: AdQualityListener? = null,
    ) {
        // Unlike verifyAd, this passes mediationUnitId on as it is, so a null stays null. The
        // callback is optional here and is sent as adQualityListener.
        getAdapterManager()?.displayingAd(
            adObject = adObject,
            format = adFormat,
            tempId = adContent,
            networkId = networkId,
            networkAdUnitName = mediationUnitId,
            adNetworkAdUnitName = adNetworkUnitId,
            mediationCid = mediationCid,
            adNetworkCid = adNetworkCid,
            extraData = extraData,
            adQualityListener = mediationCallback
        )
    }

    /**
     * define to remove ad from mapping
     */
    fun removeAd(adObject: Any, adFormat: AdFormat) {
        // The manager's removeAd takes the format first, so the arguments are reordered here.
        getAdapterManager()?.removeAd(adFormat, adObject)
    }

    /**
     * define that ad dismissed
     */
    fun onAdClosed(adObject: Any, adFormat: AdFormat) {
        // Reports the dismissal to the manager for this ad object and format.
        getAdapterManager()?.adClosed(adObject, adFormat)
    }

    /**
     * define that we click on ad
     */
    fun onAdClicked(
        adObject: Any,
        adFormat: AdFormat,
    ) {
        // Reports the click to the manager, keyed by the same ad object used in the display calls.
        getAdapterManager()?.adClicked(adObject, adFormat)
    }

    /**
     * get version name
     */
    fun getAdapterVersion(): String

    /**
     * The result is not stored, so every call asks MibeFen again and may get null.
     */
    private fun getAdapterManager(): AdQualityAdapterManager? =
        MibeFen.useAsDirectMediation()
}
