package io.cloudx.sdk.internal.testing

/**
 * Each object has a fixed URL. Custom takes any string without validation, so the caller owns its
 * format.
 */
@CXInternalTestingApi
sealed class CXInitServer(val url: String) {
    object Development : CXInitServer("https://provisioning-dev.cloudx.io/sdk")
    object Staging : CXInitServer("https://provisioning-stage.cloudx.io/sdk")
    object Production : CXInitServer("https://pro.cloudx.io/sdk")

    /**
     * Custom init server URL.
     *
     * Prefer [Development], [Staging], or [Production] when possible.
     */
    class Custom(url: String) : CXInitServer(url)
}
