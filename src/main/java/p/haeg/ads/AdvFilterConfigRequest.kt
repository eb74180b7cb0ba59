/*
 * Builds an uncached POST request for a filtered-advertisers configuration, sending the publisher
 * API key as JSON and handing the outcome to the fallback callback. The config listener returns
 * the response string unchanged, and no config class is given.
 */
package p.haeg.ads

import kotlin.jvm.functions.l

internal class AdvFilterConfigRequest(
    params : AdRequestParams,
    clazz: Class<Any>?,
    callback: RequestCallback<Any>?
) : AbstractCallbackAd<Any>(params, clazz, callback) {
    override fun getConfigListener(): l<String, Any?> = object : l<String, Any?> {
        override fun invoke(response: String): Any? = response
    }

    override fun getConfigClass(): Class<Any>? = null

    override fun buildRequest(): HttpRequest<Any> {
        // Joins "https:", the apiUrl setting and the endpoint setting; the apiUrl default starts
        // with "//", so the scheme needs no slashes of its own, and each default applies only when
        // its own key is missing.
        val url = "https:${
            AppConfigHolder.getSdkConfig().getString(
                "apiUrl",
                "//gw.adfilter.example/api/"
            )
        }${
            AppConfigHolder.getSdkConfig().getString(
                "advFilterEndpoint",
                "v1/config/filtered-advertisers"
            )
        }"

        return HttpRequest(
            HttpMethod.POST,
            url,
            JsonBuilder().putString("key", SdkManager.publisherConfig?.apiKey),
            object : HttpResponseListener<Any> {
                override fun onSuccess(rawResponse: String, adContent: String, parsedResponse: Any?) {
                    getFallbackCallback()?.onResult(
                        ResultStatus.SUCCESS,
                        rawResponse,
                        parsedResponse
                    )
                }

                // A failure reports a newline-led text holding the code and message, and no parsed
                // value.
                override fun onFailure(baseUrl: String, errorCode: Int, errorMessage: String?) {
                    getFallbackCallback()?.onResult(
                        ResultStatus.FAILURE,
                        "\nError Code: $errorCode, message: $errorMessage",
                        null
                    )
                }
            }
        )
    }

    override fun isCacheable(): Boolean {
        return false
    }
}
