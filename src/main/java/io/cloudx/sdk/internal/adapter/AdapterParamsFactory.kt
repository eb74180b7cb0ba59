/*
 * Builds the parameter objects handed to ad network adapters for initialization, privacy, bid
 * extras, loading, showing and the four ad formats. Each create method passes its arguments
 * unchanged to the matching internal implementation and, where the interface has a logger, creates
 * that logger here from the component name. Params tied to an ad unit (ad view, interstitial,
 * native, rewarded) get their logger from CXLogger.forAdUnit with the ad unit id, while init,
 * privacy and bid extras use CXLogger.forComponent. The version constants declared here back the
 * sdkVersion and sdkVersionCode getters of the implementations.
 */
package io.cloudx.sdk.internal.adapter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import io.cloudx.sdk.CloudXAdFormat
import io.cloudx.sdk.CloudXReward
import io.cloudx.sdk.adapter.CloudXAdViewAdapterListener
import io.cloudx.sdk.adapter.CloudXAdViewAdapterParams
import io.cloudx.sdk.adapter.CloudXAdViewSize
import io.cloudx.sdk.adapter.CloudXAdapterBidExtrasListener
import io.cloudx.sdk.adapter.CloudXAdapterBidExtrasParams
import io.cloudx.sdk.adapter.CloudXAdapterInitListener
import io.cloudx.sdk.adapter.CloudXAdapterInitParams
import io.cloudx.sdk.adapter.CloudXAdapterLoadParams
import io.cloudx.sdk.adapter.CloudXAdapterPrivacyParams
import io.cloudx.sdk.adapter.CloudXAdapterPrivacySettings
import io.cloudx.sdk.adapter.CloudXAdapterShowParams
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterListener
import io.cloudx.sdk.adapter.CloudXInterstitialAdapterParams
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterListener
import io.cloudx.sdk.adapter.CloudXNativeAdAdapterParams
import io.cloudx.sdk.adapter.CloudXRewardedAdapterListener
import io.cloudx.sdk.adapter.CloudXRewardedAdapterParams
import io.cloudx.sdk.internal.CXLogger

/**
 * Version string that every params implementation with an sdkVersion getter returns.
 */
internal const val SDK_VERSION = "4.1.5"
/**
 * Numeric counterpart of SDK_VERSION, returned by sdkVersionCode; it is a separate literal, so
 * both must change together.
 */
internal const val SDK_VERSION_CODE = 4001005

object AdapterParamsFactory {
    /**
     * component is used only to build the logger and is not stored on the params object.
     */
    fun createAdViewParams(
        context: Context,
        adUnitId: String,
        adm: String,
        serverExtras: Bundle,
        localExtras: Map<String, Any?>,
        adViewSize: CloudXAdViewSize,
        listener: CloudXAdViewAdapterListener,
        component: String,
    ): CloudXAdViewAdapterParams = AdViewParamsImpl(
        context = context,
        adUnitId = adUnitId,
        adm = adm,
        serverExtras = serverExtras,
        localExtras = localExtras,
        adViewSize = adViewSize,
        listener = listener,
        logger = CXLogger.forAdUnit(component, adUnitId),
    )

    /**
     * Although adUnitId is passed in, the logger comes from forComponent, which receives only the
     * component name, so it cannot carry the ad unit id as the ad format loggers do.
     */
    fun createBidExtrasParams(
        context: Context,
        adUnitId: String,
        adFormat: CloudXAdFormat,
        listener: CloudXAdapterBidExtrasListener,
        component: String,
    ): CloudXAdapterBidExtrasParams = BidExtrasParamsImpl(
        context = context,
        adUnitId = adUnitId,
        adFormat = adFormat,
        listener = listener,
        logger = CXLogger.forComponent(component),
    )

    /**
     * The serverExtras Bundle is stored by reference, so later changes to it by the caller or the
     * adapter show through the params object.
     */
    fun createInitParams(
        context: Context,
        serverExtras: Bundle,
        testMode: Boolean,
        listener: CloudXAdapterInitListener,
        component: String,
    ): CloudXAdapterInitParams = InitParamsImpl(
        context = context,
        serverExtras = serverExtras,
        testMode = testMode,
        listener = listener,
        logger = CXLogger.forComponent(component),
    )

    fun createInterstitialParams(
        context: Context,
        adUnitId: String,
        adm: String,
        serverExtras: Bundle,
        localExtras: Map<String, Any?>,
        listener: CloudXInterstitialAdapterListener,
        component: String,
    ): CloudXInterstitialAdapterParams = InterstitialParamsImpl(
        context = context,
        adUnitId = adUnitId,
        adm = adm,
        serverExtras = serverExtras,
        localExtras = localExtras,
        listener = listener,
        logger = CXLogger.forAdUnit(component, adUnitId),
    )

    /**
     * Returns the LoadParamsImpl singleton rather than a new object, so every load shares one
     * instance; this is sound only while it holds no state.
     */
    fun createLoadParams(): CloudXAdapterLoadParams = LoadParamsImpl

    fun createNativeParams(
        context: Context,
        adUnitId: String,
        adm: String,
        serverExtras: Bundle,
        localExtras: Map<String, Any?>,
        listener: CloudXNativeAdAdapterListener,
        component: String,
    ): CloudXNativeAdAdapterParams = NativeParamsImpl(
        context = context,
        adUnitId = adUnitId,
        adm = adm,
        serverExtras = serverExtras,
        localExtras = localExtras,
        listener = listener,
        logger = CXLogger.forAdUnit(component, adUnitId),
    )

    fun createPrivacyParams(
        context: Context,
        settings: CloudXAdapterPrivacySettings,
        component: String,
    ): CloudXAdapterPrivacyParams = PrivacyParamsImpl(
        context = context,
        settings = settings,
        logger = CXLogger.forComponent(component),
    )

    /**
     * Rewarded is the only format whose params also carry a reward, forwarded as given.
     */
    fun createRewardedParams(
        context: Context,
        adUnitId: String,
        adm: String,
        serverExtras: Bundle,
        localExtras: Map<String, Any?>,
        reward: CloudXReward,
        listener: CloudXRewardedAdapterListener,
        component: String,
    ): CloudXRewardedAdapterParams = RewardedParamsImpl(
        context = context,
        adUnitId = adUnitId,
        adm = adm,
        serverExtras = serverExtras,
        localExtras = localExtras,
        reward = reward,
        listener = listener,
        logger = CXLogger.forAdUnit(component, adUnitId),
    )

    /**
     * Like createLoadParams, this takes no component because show params have no logger or version
     * fields.
     */
    fun createShowParams(activity: Activity): CloudXAdapterShowParams = ShowParamsImpl(
        activity = activity,
    )
}
