package p.haeg.ads

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason
import com.mibefen.sdk.engine.mediators.AdAnalysisResult

/** The analysis result an ad that was not verified gets. */
object AnalysisResultMapper {
    fun map(reason: DirectMediationAdNotVerifyReason): AdAnalysisResult = when (reason) {
        DirectMediationAdNotVerifyReason.AD_VALIDATED_ON_DISPLAY -> AdAnalysisResult.AD_ANALYZED_ON_LOAD
        else -> AdAnalysisResult.NOT_ANALYZED
    }
}
