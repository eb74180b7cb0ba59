/*
 * Holds the string keys for renderer diagnostics metrics as compile-time constants, so each event
 * has one shared spelling at every call site that reports it.
 */
package io.cloudx.sdk.internal.renderer

/**
 * Each value is a const val, so the compiler inlines the string where it is used. Changing a value
 * changes the key reported everywhere, while renaming a constant leaves the reported key
 * unchanged.
 */
internal object RendererMetricName {
    /**
     * Keys carry one of three prefixes: renderer_, fullscreen_ or method_renderer_. The prefix is
     * written into each string and is not derived from the constant's name.
     */
    const val LOAD_FAILED = "renderer_load_failed"
    const val RENDER_SUCCESS = "renderer_render_success"
    const val RENDER_FAILED = "renderer_render_failed"
    const val CLICK_BLOCKED = "renderer_click_blocked"
    const val WEBVIEW_CRASH = "renderer_webview_crash"
    const val SUBRESOURCE_FAILURE = "renderer_subresource_failure"
    const val MEDIA_LOAD_FAILURE = "renderer_media_load_failure"
    const val VIDEO_START = "renderer_video_start"
    const val VIDEO_FIRST_QUARTILE = "renderer_video_first_quartile"
    const val VIDEO_MIDPOINT = "renderer_video_midpoint"
    const val VIDEO_THIRD_QUARTILE = "renderer_video_third_quartile"
    const val VIDEO_COMPLETE = "renderer_video_complete"
    const val VIDEO_ERROR = "renderer_video_error"
    const val VIDEO_SKIP = "renderer_video_skip"
    const val VIDEO_TTFF = "renderer_video_ttff"
    const val RENDERER_END_CARD_SHOWN = "renderer_end_card_shown"
    /**
     * These fullscreen keys have no renderer_ prefix, unlike the entries above them.
     */
    const val FULLSCREEN_INTERSTITIAL_PRESENT_FAILED = "fullscreen_interstitial_present_failed"
    const val FULLSCREEN_REWARDED_PRESENT_FAILED = "fullscreen_rewarded_present_failed"
    const val FULLSCREEN_INTERSTITIAL_LEAK = "fullscreen_interstitial_leak"
    const val FULLSCREEN_REWARDED_LEAK = "fullscreen_rewarded_leak"
    /**
     * From here the method_renderer_ prefix covers the banner leak and the navigation, bridge and
     * MRAID rejections.
     */
    const val RENDERER_BANNER_LEAK = "method_renderer_banner_leak"
    const val NAVIGATION_DENIED = "method_renderer_navigation_denied"
    const val BRIDGE_REJECTED = "method_renderer_bridge_rejected"
    const val MRAID_OPEN_DENIED = "method_renderer_mraid_open_denied"
    const val MRAID_CLOSE_REJECTED = "method_renderer_mraid_close_rejected"
    const val MRAID_CUSTOM_CLOSE_IGNORED = "method_renderer_mraid_custom_close_ignored"
    const val MRAID_UNLOAD_REJECTED = "method_renderer_mraid_unload_rejected"
    const val FULLSCREEN_REWARD_EARNED = "fullscreen_reward_earned"
    const val FULLSCREEN_REWARD_FORFEIT = "fullscreen_reward_forfeit"
    /**
     * The value is shorter than the name: it reads vast_media_missing, without the word file.
     */
    const val VAST_MEDIA_FILE_MISSING = "renderer_vast_media_missing"
    const val OMID_VIDEO_NO_VERIFICATION = "renderer_omid_video_no_verification"
    const val VAST_WRAPPER_RESOLUTION = "renderer_vast_wrapper_resolution"
    const val VAST_WRAPPER_DEPTH = "renderer_vast_wrapper_depth"
    const val VAST_UNFIRED_EVENT = "renderer_vast_unfired_event"
    const val VAST_TRACKER_DROPPED = "renderer_vast_tracker_dropped"

    /**
     * The OMID failure keys use the method_renderer_ prefix, while the OMID video key above uses
     * renderer_.
     */
    const val OMID_PARTNER_MISSING = "method_renderer_omid_partner_missing"
    const val OMID_ACTIVATION_FAILED = "method_renderer_omid_activation_failed"
    const val OMID_CONTEXT_FAILED = "method_renderer_omid_context_failed"
    const val OMID_SESSION_FAILED = "method_renderer_omid_session_failed"
    const val OMID_ADEVENTS_FAILED = "method_renderer_omid_ad_events_failed"
    const val OMID_MEDIA_EVENTS_FAILED = "method_renderer_omid_media_events_failed"
    const val OMID_IMPRESSION_FIRE_FAILURE = "method_renderer_omid_impression_fire_failure"
    const val MRAID_RESIZE_ERROR = "renderer_mraid_resize_error"
    const val MRAID_EXPAND_ERROR = "renderer_mraid_expand_error"
    const val RENDERER_FULLSCREEN_CRASH_CLOSE = "renderer_fullscreen_crash_close"
    const val RENDERER_FULLSCREEN_ANDROID_SINGLETASK_TEARDOWN =
        "renderer_fullscreen_android_singletask_teardown"
    const val CLOSE_BEFORE_IMPRESSION = "renderer_close_before_impression"
    const val OMID_CONFIGURATION_FAILED = "method_renderer_omid_configuration_failed"
    /**
     * The four watchdog values leave out fullscreen_watchdog, so
     * RENDERER_FULLSCREEN_WATCHDOG_STUCK_LOAD reports renderer_stuck_load.
     */
    const val RENDERER_FULLSCREEN_WATCHDOG_STUCK_LOAD = "renderer_stuck_load"
    const val RENDERER_FULLSCREEN_WATCHDOG_STUCK_READY = "renderer_stuck_ready"
    const val RENDERER_FULLSCREEN_WATCHDOG_STUCK_IMPRESSION = "renderer_stuck_impression"
    const val RENDERER_FULLSCREEN_WATCHDOG_STUCK_CLOSE = "renderer_stuck_close"
    const val OMID_JS_INJECTION_FAILED = "method_renderer_omid_js_injection_failed"
}
