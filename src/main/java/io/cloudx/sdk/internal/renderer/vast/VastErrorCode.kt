package io.cloudx.sdk.internal.renderer.vast

/**
 * VAST error codes, carried by [VastException] and reported through `<Error>` beacons.
 */
internal object VastErrorCode {
    /** XML parsing error. */
    const val XML_PARSE_ERROR = 100
    /** VAST schema validation error. */
    const val SCHEMA_VALIDATION_ERROR = 101
    /** VAST version of the response is not supported. */
    const val VERSION_UNSUPPORTED = 102
    /** The creative's linearity does not match what the player expected. */
    const val LINEARITY_MISMATCH = 201
    /** Wrapper limit reached. */
    const val WRAPPER_DEPTH_EXCEEDED = 302
    /** General wrapper error. */
    const val WRAPPER_GENERAL_ERROR = 300
    /** The wrapper's ad tag URI could not be fetched. */
    const val WRAPPER_FETCH_FAILED = 301
    /** No ads in the VAST response. */
    const val NO_AD = 303
    /** General linear error. */
    const val LINEAR_GENERAL_ERROR = 400
    /** The media file could not be found. */
    const val MEDIA_FILE_NOT_FOUND = 401
    /** Timed out loading the media file. */
    const val MEDIA_FILE_TIMEOUT = 402
    /** No supported media file was found. */
    const val MEDIA_FILE_UNSUPPORTED = 403
    /** The media file could not be displayed. */
    const val MEDIA_FILE_DISPLAY_ERROR = 405

    /** Undefined error: the fallback bucket. */
    const val UNDEFINED = 900
}
