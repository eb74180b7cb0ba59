/*
 * Wraps a pending ad request so that HTTP results go to a request callback and config-load
 * failures are sent as diagnostic events. The callback is kept in two places. A private field
 * serves the getters, and the inherited eventHandler is what the response listener reads as each
 * result arrives. setCallback updates both together.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.MibeFen

internal abstract class AbstractCallbackAd<T>(
    params: AdRequestParams,
    clazz: Class<T>? = null,
    callback: RequestCallback<T>? = null
) : PendingAction<T>(params, clazz, callback) {

    // Falls back to a no-op callback when none was supplied
    private var callback: RequestCallback<T>? = eventHandler ?: RequestCallback<T> { _, _, _ -> }

    fun getCallback(): RequestCallback<T>? = callback

    /**
     * Returns the same field as getCallback, including the no-op fallback.
     */
    fun getFallbackCallback(): RequestCallback<T>? = callback

    private fun getStoredCallback(): RequestCallback<T>? = eventHandler

    /**
     * The listener looks up eventHandler on every call instead of capturing it, so a callback set
     * later still gets results. If eventHandler is null, the result is dropped rather than sent to
     * the no-op fallback.
     */
    open fun createResponseListener(): HttpResponseListener<T> {
        return object : HttpResponseListener<T> {
            override fun onSuccess(
                rawResponse: String,
                url: String,
                response: T?
            ) {
                getStoredCallback()?.onResult(ResultStatus.SUCCESS, rawResponse, response)
            }

            override fun onFailure(
                url: String?,
                code: Int,
                message: String?
            ) {
                // Every failure becomes FAILURE_AND_STOP with no body or value, and the url, code
                // and message are not passed on.
                getStoredCallback()?.onResult(ResultStatus.FAILURE_AND_STOP, null, null)
            }
        }
    }


    fun setCallback(callback: RequestCallback<T>?) {
        this.callback = callback
        eventHandler = callback
    }

    fun reportConfigFailure(failureConfigName: String, configKeyExists: String, responseCode: Int, responseMessage: String?) {
        // Reports only while loadCount is 0 or 1, so with loadCount 2 no event is sent.
        if (loadCount > 1) {
            return
        }
        val eventType = AdEventType.CONFIG_FAILED
        val message = """
                $failureConfigName Failed, Already Have $failureConfigName? ${LocalPrefs.getInstance().getBoolean(configKeyExists, false)}
                Is Application Foreground? ${ClassUtils.isAppInForeground(MibeFen.getContext(), SdkSettings.packageName)}
                Is Init Done? ${SdkManager.instance.initState}
                BL Timestamp: ${AppConfigHolder.instance.getBlConfig().getValue("bdTs")}
                SDK Timestamp: ${AppConfigHolder.instance.getSdkConfig().getValue("config_ts")}
                with Code: ${responseCode},
                message: ${responseMessage}
                """

        AdEventReporter.report(eventType, message, adData)
    }
}
