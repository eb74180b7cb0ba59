/*
 * Relays ad verification outcomes to two optional listeners. The direct-mediation listener
 * receives raw fields plus a timestamp. The analyze listener receives an AdAnalysisResult together
 * with an AdIncidentInfo. Each notify method calls whichever listeners are non-null and builds
 * incident info only for the analyze listener, mostly through createIncidentInfo. After release
 * both references are null, so later notify calls reach no listener.
 */
package p.haeg.ads

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason
import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.listeners.AdIncidentInfo
import com.mibefen.sdk.engine.mediators.AHAnalyzeListener
import com.mibefen.sdk.engine.mediators.AdAnalysisResult

class AdAnalysisNotifier(
    private var directMediationListener: DirectMediationListener? = null,
    private var ahAnalyzeListener: AHAnalyzeListener? = null
) {
    /**
     * Reports a failed verification. The direct listener gets the reason as is, while
     * AnalysisResultMapper translates it into an AdAnalysisResult for the analyze listener.
     */
    fun notifyNotVerified(
        adObject: Any?,
        adFormat: AdFormat,
        reason: DirectMediationAdNotVerifyReason,
        adSdk: AdSdk,
        adunitId: String
    ) {
        directMediationListener?.onAdNotVerified(
            adObject,
            adFormat,
            reason,
            adSdk.id,
            adSdk.name,
            System.currentTimeMillis()
        )
        ahAnalyzeListener?.onAdAnalyzed(
            AnalysisResultMapper.map(reason),
            createIncidentInfo(
                adObject = adObject,
                adFormat = adFormat,
                adunitId = adunitId,
                adSdk = adSdk
            )
        )
    }

    /**
     * Only the analyze listener hears about a time limit. The incident info comes from the ad view
     * and the mediator extra data, and nothing is built when no analyze listener is set.
     */
    fun notifyTimeLimit(adNetworkParams: AdNetworkParams) {
        ahAnalyzeListener?.let {

            createIncidentInfo(
                adNetworkParams.adView,
                adNetworkParams.mediatorExtraData.adFormat,
                adNetworkParams.mediatorExtraData.unitId,
                adNetworkParams.mediatorExtraData.adSdk
            ).also {
                ahAnalyzeListener?.onAdAnalyzed(
                    AdAnalysisResult.TIME_LIMIT_WILL_EXECUTE,
                    it
                )
            }
        }
    }

    /**
     * A successful verification reaches the analyze listener as AD_ANALYZED_ON_LOAD.
     */
    fun notifyVerified(adObject: Any?, adFormat: AdFormat, adSdk: AdSdk, adunitId: String) {
        directMediationListener?.onAdVerified(
            adObject, adFormat, adSdk.id, adSdk.name,
            System.currentTimeMillis()
        )

        ahAnalyzeListener?.onAdAnalyzed(
            AdAnalysisResult.AD_ANALYZED_ON_LOAD,
            createIncidentInfo(
                adObject = adObject,
                adFormat = adFormat,
                adunitId = adunitId,
                adSdk = adSdk
            )
        )
    }

    /**
     * The direct listener always gets the incident, with a null creativeId sent as an empty
     * string. The analyze listener gets fuller incident info that also carries both reason sets,
     * shouldLoadAd and the user-defined app and domain.
     */
    fun notifyIncident(
        adObject: Any?,
        adFormat: AdFormat,
        adSdk: AdSdk,
        creativeId: String?,
        adunitId: String,
        blockReasons: Set<AdBlockReason>,
        reportReasons: Set<AdBlockReason>,
        userDefineApp: String?,
        userDefineDomain: String?,
        shouldLoadAd: Boolean,
        isDisplay: Boolean
    ) {
        directMediationListener?.onAdIncident(
            adObject,
            adFormat,
            adunitId,
            adSdk.id,
            adSdk.name,
            creativeId ?: "",
            blockReasons.toTypedArray(),
            reportReasons.toTypedArray(),
            System.currentTimeMillis()
        )

        ahAnalyzeListener?.let {

            AdIncidentInfo(
                blockReasons.toTypedArray(),
                reportReasons.toTypedArray(),
                shouldLoadAd,
                userDefineApp,
                userDefineDomain
            ).apply {
                view = adObject
                this.adFormat = adFormat
                unitId = adunitId
                adNetwork = adSdk
                this.creativeId = creativeId
            }.also { incidentInfo ->
                when {
                    // Blocking outranks reporting. When both sets are non-empty, only a blocked
                    // result is sent; when both are empty, the analyze listener hears nothing.
                    // isDisplay picks the after-display result over the before-display one.
                    blockReasons.isNotEmpty() -> {
                        val result = if (isDisplay) {
                            AdAnalysisResult.BLOCKED_AFTER_AD_DISPLAY
                        } else {
                            AdAnalysisResult.BLOCKED_BEFORE_AD_DISPLAY
                        }
                        ahAnalyzeListener?.onAdAnalyzed(
                            result,
                            incidentInfo
                        )
                    }

                    reportReasons.isNotEmpty() -> ahAnalyzeListener?.onAdAnalyzed(
                        AdAnalysisResult.INCIDENT_REPORT,
                        incidentInfo
                    )

                    else -> {}
                }
            }
        }
    }

    fun notifyClicksThreshold(adNetworkParams: AdNetworkParams) {
        ahAnalyzeListener?.let {
            val adIncidentInfo = createIncidentInfo(
                adNetworkParams.adView,
                adNetworkParams.mediatorExtraData.adFormat,
                adNetworkParams.mediatorExtraData.unitId,
                adNetworkParams.mediatorExtraData.adSdk
            )
            ahAnalyzeListener?.onAdAnalyzed(
                AdAnalysisResult.CLICKS_THRESHOLD_WILL_EXECUTE,
                adIncidentInfo
            )

        }
    }

    /**
     * Sets only view, format, unit id and network, so reasons and creative id stay at whatever the
     * no-argument constructor gives.
     */
    private fun createIncidentInfo(
        adObject: Any?,
        adFormat: AdFormat,
        adunitId: String,
        adSdk: AdSdk
    ): AdIncidentInfo {
        return AdIncidentInfo().apply {
            view = adObject
            this.adFormat = adFormat
            unitId = adunitId
            adNetwork = adSdk
        }
    }

    /**
     * The direct listener is released before its reference is dropped; the analyze listener is
     * only dropped.
     */
    fun release() {
        directMediationListener?.release()
        directMediationListener = null
        ahAnalyzeListener = null
    }
}
