package p.haeg.ads

/** The tabs of the integration dashboard. */
enum class DashboardTab {
    GENERAL_INFO,
    MEDIATIONS,
    AD_NETWORKS,
    FEATURES
}
