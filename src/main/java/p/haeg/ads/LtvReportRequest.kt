/*
 * Builds an LTV report request. The endpoint is assembled from two remote config strings that have
 * defaults, and the body carries the session metadata plus the ad list.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.features.ltv.LtvAd
import com.mibefen.sdk.engine.features.ltv.LtvMetaData

class LtvReportRequest<T>(
    private val ltvMetaData: LtvMetaData,
    private val ltvAds: List<LtvAd>
) : LtvRequestBase<T>() {

    override fun getEndpointUrl(): String {
        val apiUrl = AppConfigHolder.getRemoteConfig().getString("apiUrl", "//api-gateway.example/api/")
        val ltvEndpoint = AppConfigHolder.getRemoteConfig().getString("ltvEndpoint", "v1/sdkltv")
        // Joins "https:", apiUrl and ltvEndpoint with no separators, so apiUrl has to supply both
        // the leading // and the trailing slash itself.
        return "https:$apiUrl$ltvEndpoint"
    }

    override fun buildRequest(): JsonBuilder {

        val request = AdRequestParams(null, null).createRequest(false, false, false, "json", JsonConfig()
            .put("start_session", ltvMetaData.start_session)
            .put("end_session", ltvMetaData.end_session)
            .put("duration", ltvMetaData.duration)
            .put("threshold_time", ltvMetaData.threshold_time)
            .put("number_of_ads", ltvAds.size)
            .put("schema_ver", "1.2.1")
            .putList("ads", ltvAds)
            .build())

        return request

    }
}
