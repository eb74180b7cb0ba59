/*
 * Connects a mediation SDK's native ads to the ad analysis flow. analyzeAd first asks
 * analyzeParameters for an immediate result. Failing that, reportNativeAd builds mediator data
 * from analysisParameters and passes it to onAdRequest. The ad is then either rejected as invalid
 * or handed to runAnalysis, with null returned. The display, load and verification hooks are empty
 * or return DO_NOT_WAIT, so this class acts only through analyzeAd.
 */
package p.haeg.ads

import com.mibefen.sdk.adapter.AdQualityListener
import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.mediators.AHAnalyzeListener
import com.mibefen.sdk.engine.mediators.AdAnalysisParameters
import com.mibefen.sdk.engine.mediators.AdAnalysisResult
import kotlinx.coroutines.CoroutineScope

class NativeAdAnalyzer<T>(
    override var mediationParams: MediationParams?,
) : MediationAdapter<T>,
    AdAnalyzer,
    AdVerifier {
    override var config: AdConfig? = null
    override var adHolder: AdFeatureManager? = null
    override var adNetworkHandler: AdNetworkAdapterBase? = null
    override var analysisParameters: AdAnalysisParameters? = null
    override var nativeAdHolder: NativeAdHolder<T>? = null
    /**
     * Declared before analysisHelper so the EventBus is built with this scope; reassigning scope
     * later does not change the bus.
     */
    override var scope: CoroutineScope = AppCoroutines.scope()
        private set
    override val analysisHelper = EventBus(scope)
    override var analysisState: AdIncidentReporter? = AdIncidentReporter()
        private set

    init {
        // Creating an instance marks the native format as initialised in the shared registry.
        AdCacheRegistry.loadedAds[AdFormat.NATIVE] = AdFormatStatus.SUCCESS_INIT
    }

    fun reportNativeAd(nativeAd: T) {
        analysisParameters?.let { parameters ->
            val sdk = mediationParams?.mediation ?: AdSdk.NONE
            val mediatorExtraData =
                MediatorExtraData(
                    mediation = sdk,
                    adObject = parameters.adObject,
                    adFormat = AdFormat.NATIVE,
                    mediationUnitId = parameters.adNetworkUnitId,
                ).apply {
                    // The ad network cid wins, and the mediation cid is used only when that is
                    // null.
                    setCid(parameters.adNetworkCid ?: parameters.mediationCid)
                    setBidResponse(parameters.bidResponse)
                    setExtraData(parameters.extraData, parameters.adFormat)
                    setAdNetworkUnitId(parameters.adNetworkUnitId)
                    setAdNetworkSdk(parameters.adNetworkSdk)
                }
            onAdRequest(
                adObject = parameters.adObject,
                adNetworkParams = mediatorExtraData,
            )
        }
        // the interface's default handling, not the empty override below
        super<MediationAdapter>.onAdObjectReady(nativeAd as Any)
    }

    override fun analyzeAd(
        data: AdAnalysisParameters,
        listener: AHAnalyzeListener?,
    ): AdAnalysisResult? {
        startAnalysis(data, listener)
        analyzeParameters(data)?.let {
            // A non-null result from analyzeParameters ends the call here, before the ad is
            // reported or analysed.
            listener?.onAdAnalyzed(it, AnalysisResultMapper.map(data))
            return it
        }
        SafeRunner.tryRun {
            // The cast to T is unchecked because of type erasure, so a wrong type is not caught on
            // this line.
            reportNativeAd(analysisParameters?.adObject as T)
        }

        // Invalid ads are reported both to the listener and to BaseAdapter before the fixed
        // INVALID_AD_OBJECT result is returned.
        if (isInvalidAd()) {
            listener?.onAdAnalyzed(AdAnalysisResult.INVALID_AD_OBJECT, AnalysisResultMapper.map(data))
            BaseAdapter.reportInvalidAd("Native Ad", data)
            return AdAnalysisResult.INVALID_AD_OBJECT
        } else {
            runAnalysis()
        }

        // no immediate result
        return null
    }

    override fun onAdDisplayed(
        adObject: Any,
        adContent: String?,
        adNetworkSdk: AdSdk,
        mediationUnitId: String?,
        adNetworkUnitId: String?,
        mediationCid: String?,
        adNetworkCid: String?,
        extraData: Map<String, Any>?,
        displayMediationEvent: AdQualityListener?,
    ) {
        // Not needed here
    }

    override fun verifyAd(
        adObject: Any,
        adContent: String?,
        adNetworkSdk: AdSdk,
        mediationUnitId: String?,
        adNetworkUnitId: String?,
        mediationCid: String?,
        adNetworkCid: String?,
        extraData: Map<String, Any>?,
        mediationEvent: MediationEvent,
    ): VerificationStatus {
        // Not needed here
        return VerificationStatus.DO_NOT_WAIT
    }

    /**
     * reportNativeAd calls the interface default directly, so this empty override is bypassed on
     * that path.
     */
    override fun onAdObjectReady(ad: Any) {}

    override fun onAdShown(
        adObject: Any,
        adFormat: AdFormat,
    ) {
        // Not needed here
    }

    override fun onAdLoaded(
        adObject: Any,
        adFormat: AdFormat,
    ) {
        // Not needed here
    }
}
