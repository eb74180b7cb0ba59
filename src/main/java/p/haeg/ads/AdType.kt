package p.haeg.ads

/** The kind of ad an adapter binds, by format and markup. */
enum class AdType {
    INTERSTITIAL_AD_JSON,
    INTERSTITIAL_VAST,
    NATIVE_AD,
    NATIVE_BANNER_AD,
    NATIVE_VAST,
    REWARDED_AD_HTML,
    REWARDED_AD_JSON,
    REWARDED_AD_MRAID,
    REWARDED_AD_VAST,
    REWARDED_INTERSTITIAL_AD_HTML,
    UNIFIED_NATIVE_AD_WITH_VIDEO
}
