// Stand-in for the Moloco SDK's ad errors (an ad network, not served here): the error
// types the mediation adapters map, and the ad creation errors.
package com.moloco.sdk.publisher

class MolocoAdError(
    val networkName: String,
    val adUnitId: String,
    val errorType: ErrorType,
    val description: String = errorType.description,
) {
    enum class ErrorType(val errorCode: Int, val description: String) {
        UNKNOWN(-1, "Unknown error"),
        SDK_INIT_ERROR(1000, "SDK initialization error"),
        SDK_PERSISTENT_HTTP_REQUEST_FAILED_TO_INIT(1001, "Persistent HTTP request failed to initialize"),
        SDK_INVALID_CONFIGURATION(1002, "Invalid SDK configuration"),
        AD_LOAD_FAILED_SDK_NOT_INIT(2000, "Ad load failed: SDK not initialized"),
        AD_LOAD_FAILED(2001, "Ad load failed"),
        AD_LOAD_TIMEOUT_ERROR(2002, "Ad load timed out"),
        AD_LOAD_LIMIT_REACHED(2003, "Ad load limit reached"),
        AD_BID_PARSE_ERROR(2004, "Bid could not be parsed"),
        AD_LOAD_WEBVIEW_FAILED(2005, "Web view failed to load"),
        AD_SIGNAL_COLLECTION_FAILED(2006, "Signal collection failed"),
        AD_SHOW_ERROR(3000, "Ad show error"),
        AD_SHOW_ERROR_NOT_LOADED(3001, "Ad not loaded"),
        AD_SHOW_ERROR_ALREADY_DISPLAYING(3002, "Ad already displaying"),
    }

    enum class AdCreateError(val errorCode: Int, val description: String) {
        SDK_INIT_FAILED(100, "SDK initialization failed"),
        SDK_INIT_WAS_NOT_COMPLETED(101, "SDK initialization was not completed"),
        UNABLE_TO_CREATE_AD(102, "Unable to create ad"),
    }
}
