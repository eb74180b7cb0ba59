/*
 * Sends a POST request for the filtered-advertisers config and passes the raw response to the
 * fallback callback. The request goes to "https:" followed by the remote apiUrl and endpoint
 * values joined as they are, with built-in defaults when they are absent. The body carries the
 * user-agent override under "key". The response text is passed on unchanged, with no response
 * class, and is not cached.
 */
package p.haeg.ads

internal class AdvFilterConfigRequest(
    params : AdRequestParams,
    clazz: Class<Any>?,
    callback: RequestCallback<Any>?
) : AbstractCallbackAd<Any>(params, clazz, callback) {
    override val responseTransform: ((String) -> Any?)
        get() = { it }

    override val responseClass: Class<Any>?
        get() = null

    override fun buildRequest(): AdRequest2<Any> {
        // The two values are joined with no separator, so apiUrl must begin with "//" and end with
        // "/" for the address to be well formed.
        val url = "https:${
            AppConfigHolder.remoteConfig.getString(
                "apiUrl",
                "//gw.adfilter.example/api/"
            )
        }${
            AppConfigHolder.remoteConfig.getString(
                "advFilterEndpoint",
                "v1/config/filtered-advertisers"
            )
        }"

        return AdRequest2(
            httpMethod = AdType3.POST,
            baseUrl = url,
            params = JsonBuilder2().putString("key", SdkSettings.userAgentOverride),
            listener = object : HttpResponseListener<Any> {
                override fun onSuccess(rawResponse: String, adContent: String, parsedResponse: Any?) {
                    fallbackCallback?.onResult(
                        ResultStatus.SUCCESS,
                        rawResponse,
                        parsedResponse
                    )
                }

                override fun onFailure(baseUrl: String, errorCode: Int, errorMessage: String?) {
                    // On failure no parsed value exists, so null is passed and the code and
                    // message go in the text argument.
                    fallbackCallback?.onResult(
                        ResultStatus.FAILURE,
                        "\nError Code: $errorCode, message: $errorMessage",
                        null
                    )
                }
            }
        )
    }

    override fun shouldCache(): Boolean {
        return false
    }
}
