/*
 * Gives each SDK error a stable number and a fallback message, grouped by hundreds: 1xx for
 * initialization, 2xx for the network, 3xx for ads, 4xx for adapters and 9xx for anything else.
 * Numbers within a group run on without gaps, so a new constant takes the next free number of its
 * group.
 */
package io.cloudx.sdk

/**
 * Error codes the SDK reports. [code] is the number sent with telemetry; [description] is the
 * message an error gets when none is given.
 */
enum class CloudXErrorCode(val code: Int, val description: String) {
    // Initialization
    NOT_INITIALIZED(100, "SDK is not initialized"),
    INVALID_APP_KEY(101, "Invalid app key"),
    SDK_DISABLED(102, "SDK is disabled"),

    // Network
    NETWORK_ERROR(200, "Network error"),
    NETWORK_TIMEOUT(201, "Network request timed out"),
    NETWORK_NO_CONNECTION(202, "No network connection"),
    NETWORK_CLIENT_ERROR(203, "Request rejected by the server"),
    NETWORK_SERVER_ERROR(204, "Server error"),
    NETWORK_TOO_MANY_REQUESTS(205, "Too many requests"),
    NETWORK_INVALID_RESPONSE(206, "Invalid server response"),

    // Ads
    NO_FILL(300, "No fill"),
    /**
     * The 3xx codes are about an ad unit as a whole, while the 4xx codes are about one network's
     * adapter; AD_NOT_READY and ADAPTER_AD_NOT_READY (413) are one such pair.
     */
    AD_NOT_READY(301, "Ad is not ready"),
    INVALID_AD_UNIT(302, "Invalid ad unit"),
    ADS_DISABLED(303, "Ads are disabled"),

    // Adapters
    ADAPTER_NO_FILL(400, "Adapter has no fill"),
    ADAPTER_TIMEOUT(401, "Adapter timed out"),
    /**
     * AdLoader gives this code to an adapter load that outlasts adapterLoadTimeoutMillis; when it
     * sees this code, it records the loss as LossReason.ADAPTER_LOAD_TIMEOUT rather than
     * ADAPTER_LOAD_FAILED.
     */
    ADAPTER_LOAD_TIMEOUT(402, "Adapter load timed out"),
    ADAPTER_NO_CONNECTION(403, "Adapter has no connection"),
    ADAPTER_BAD_REQUEST(404, "Adapter bad request"),
    ADAPTER_SERVER_ERROR(405, "Adapter server error"),
    ADAPTER_INTERNAL_ERROR(406, "Adapter internal error"),
    ADAPTER_NOT_INITIALIZED(407, "Adapter is not initialized"),
    ADAPTER_INITIALIZATION_ERROR(408, "Adapter initialization failed"),
    ADAPTER_INITIALIZATION_TIMEOUT(409, "Adapter initialization timed out"),
    ADAPTER_INVALID_SERVER_EXTRAS(410, "Invalid adapter server extras"),
    ADAPTER_INVALID_CONFIGURATION(411, "Invalid adapter configuration"),
    ADAPTER_INVALID_LOAD_STATE(412, "Invalid adapter load state"),
    ADAPTER_AD_NOT_READY(413, "Adapter ad is not ready"),
    ADAPTER_AD_EXPIRED(414, "Adapter ad expired"),
    ADAPTER_AD_FREQUENCY_CAPPED(415, "Adapter ad frequency capped"),
    ADAPTER_DISPLAY_FAILED(416, "Adapter failed to display the ad"),
    ADAPTER_MISSING_ACTIVITY(417, "Adapter needs an activity"),
    ADAPTER_MISSING_NATIVE_AD_ASSETS(418, "Native ad assets are missing"),
    ADAPTER_WEBVIEW_ERROR(419, "Adapter WebView error"),
    /**
     * The adapter group runs from 400 to 420, which is 21 codes, so 421 to 499 are still unused.
     */
    ADAPTER_BID_TOKEN_TIMEOUT(420, "Adapter bid token timed out"),

    // Other
    INTERNAL_ERROR(900, "Internal error"),
}
