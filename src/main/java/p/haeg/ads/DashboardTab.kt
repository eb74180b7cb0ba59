package p.haeg.ads

/** The tabs of the integration dashboard. */
enum class DashboardTab : t9 {
    GENERAL_INFO,
    MEDIATIONS,
    AD_NETWORKS,
    FEATURES
}
