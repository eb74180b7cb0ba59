package io.cloudx.adapter.vungle

import android.os.Bundle

import com.vungle.ads.VungleError

import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.CloudXErrorCode
import io.cloudx.sdk.toCloudXError

/**
 * Maps a Vungle error code to a CloudX error. Only code 210 depends on isAdPresentError; every
 * other code maps the same way on load and on show.
 */
fun VungleError.convertToCloudXError(
  isAdPresentError: Boolean = false
): CloudXError {
  // Kotlin takes the first matching branch, so a code listed twice would be silently caught by its
  // earlier group. Codes not listed here fall to the else branch as ADAPTER_INTERNAL_ERROR.
  val errorCode = when (code) {
    // Configuration
    2,      // AD_RESPONSE_CODE_INACT_APP_ID
    201,    // INVALID_CONFIGURATION
    207,    // INVALID_APP_ID
    222,    // INCOMPATIBLE_SDK_VERSION
    500,    // INVALID_APP_ID_TYPE
    30001  // INVALID_APP_PLACEMENT_N_OR_REFERENCE_ID
      -> CloudXErrorCode.ADAPTER_INVALID_CONFIGURATION
    // Initialization
    6 // INIT_PENDING
      -> CloudXErrorCode.ADAPTER_NOT_INITIALIZED
    // Adapter Internal
    118, //PRIVACY_URL_IS_NULL
    119, //TPAT_KEY_IS_NULL
    106, //FILE_TYPE_ERROR
    109, //AD_NO_HANDLER
    30002, //ADMARKUP_PARSING_ERROR
    30003, //OPEN_ADMARKUP_FILE_ERROR
    114, //AD_IN_REFRESH
    116, //MRAID_CONTENT_NULL
    315, //HCAID_CONTENT_NULL
    316 //HCAID_PARSING_ERROR
      -> CloudXErrorCode.ADAPTER_INTERNAL_ERROR
    // Expiration
    304,    // THEPLC_AD_INVALID
    307    // UNEXPECTED_ASSET_DOWNLOADED
      -> CloudXErrorCode.ADAPTER_AD_EXPIRED
    // Show failure
    305,    // PLAY_TOO_MANY_ADS_ERROR
    302,    // WEBVIEW_IS_NULL
    400,    // WEBVIEW_ERROR,
    115,    // WEBVIEW_INVALID_CONTENT
    317,    // HCAID_LOAD_TEMPLATE_ERROR
    318    // HCAID_LOADING_ERROR
      -> CloudXErrorCode.ADAPTER_DISPLAY_FAILED
    // WebView
    2000,   // WEBVIEW_PERMISSION_ERROR
    2001,   // INTENT_NULL_ERROR
    320    // HCAID_WEBVIEW_ERROR
      -> CloudXErrorCode.ADAPTER_WEBVIEW_ERROR
    // No Fill
    10001,  // AD_SERVER_ECPM_ERROR,
    10002,  // AD_SERVER_SPACE_ERROR
    212    // AD_PLACEMENT_NO_FILL
      -> CloudXErrorCode.ADAPTER_NO_FILL
    // Invalid load state
    200,    // AD_RESPONSE_CODE_WRONG_METHOD
    202,    // INVALID_APP_ID_CODE
    203,    // INVALID_REFERENCE_ID_CODE
    204,    // INVALID_ARGUMENT_NUMBER_CODE
    205,    // INVALID_ARGUMENT_SEC_CODE
    206,    // BAD_REQUEST_PARAMETER_CODE
    208,    // AD_RESPONSE_CODE_FORBIDDEN
    209,    // AD_RESPONSE_CODE_OS_DEVICE_DISABLE
    101,    // AD_ENQUEUE_ERROR
    102,    // AD_LOAD_ERROR
    103,    // ADV_NON_SUPPORT_EVA_ERROR
    104,    // INCORRECT_AD_OBJECT_ERROR
    105,    // AD_LOCAL_ERROR
    111,    // AD_MARKUP_NULL_ERROR
    112,    // AD_ENQUEUE_PLAY_ERROR
    113,    // AD_CAN_NOT_PLAY_REPORT_ERROR
    214,    // AD_MUST_BE_CANCELED_ERROR
    215,    // AD_NO_LONGER_VALID
    216,    // PLACEMENT_NOT_PLAYING_ADS
    223     // INVALID_JSON_ERROR
      -> CloudXErrorCode.ADAPTER_INVALID_LOAD_STATE
    // Network Error
    210 // INTERNET_NOT_AVAILABLE
      -> if (isAdPresentError)
      // A lost connection while presenting means the ad is not ready. With the default false, as
      // on load, it is an invalid load state instead.
      CloudXErrorCode.ADAPTER_AD_NOT_READY
    else CloudXErrorCode.ADAPTER_INVALID_LOAD_STATE
    // Missing native assets
    600 // MISSING_NATIVE_AD_ASSET_ERROR
      -> CloudXErrorCode.ADAPTER_MISSING_NATIVE_AD_ASSETS
    // Activity Not Found
    2009 // ACTIVITY_NULL
      -> CloudXErrorCode.ADAPTER_MISSING_ACTIVITY
    // Server Error
    20001,  // AD_RESPONSE_CODE_ERROR
    220,    // JSON_PARSER_ERROR
    221    // DOWLOAD_ASSET_ERROR
      -> CloudXErrorCode.ADAPTER_SERVER_ERROR
    // Timeout
    217 // AD_TIMED_OUT
      -> CloudXErrorCode.ADAPTER_TIMEOUT
    else ->
      CloudXErrorCode.ADAPTER_INTERNAL_ERROR
  }

  // The raw Vungle code is kept in the message even when the mapping falls back. For example, 212
  // gives ADAPTER_NO_FILL with "[Vungle] code=212, message=…".
  return errorCode.toCloudXError(
    "[Vungle] code=$code, message=$errorMessage"
  )
}

/**
 * Returns null when the key is absent. Bundle keys are case-sensitive.
 */
fun Bundle.getVungleAppId(): String? = getString("appID")
fun Bundle.getVunglePlacementId(): String? = getString("placement_id")
/**
 * Returns false when the key is absent or holds a value that is not a Boolean.
 */
fun Bundle.shouldAlwaysRewardUser(): Boolean = getBoolean("shouldAlwaysRewardUser", false)
