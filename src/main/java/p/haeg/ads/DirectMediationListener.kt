/*
 * Callbacks a directly integrated mediation implements to hear, per ad, that MibeFen verified it,
 * declined to verify it with a reason, or found an incident with block and report reasons.
 */
package p.haeg.ads

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason
import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.adformat.AdFormat

/** What a directly integrated mediation hears of MibeFen's verdicts on its ads. */
interface DirectMediationListener {
    fun onAdNotVerified(adObject: Any?, adFormat: AdFormat, reason: DirectMediationAdNotVerifyReason, adSdkId: Int, adSdkName: String, timestamp: Long)

    fun onAdVerified(adObject: Any?, adFormat: AdFormat, adSdkId: Int, adSdkName: String, timestamp: Long)

    fun onAdIncident(
        adObject: Any?,
        adFormat: AdFormat,
        adUnitId: String,
        adSdkId: Int,
        adSdkName: String,
        creativeId: String,
        blockReasons: Array<AdBlockReason>,
        reportReasons: Array<AdBlockReason>,
        timestamp: Long,
    )

    /**
     * The empty default body lets implementers skip release unless they hold something to free.
     */
    fun release() {}
}
