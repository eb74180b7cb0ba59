package p.haeg.ads

/** The kinds of report the engine sends about itself. */
enum class AdEventType {
    SDK_EXCEPTION,
    WEBVIEW_MISSING,
    PIMP,
    INTEGRATION_DASHBOARD_INFO,
    CONFIG_FAILED
}
