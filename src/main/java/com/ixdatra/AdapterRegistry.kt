package com.ixdatra

import com.ixdatra.partners.PartnerAdapter

/**
 * The partner adapters the hub reports and drives (written from its callers, ReportBuilder,
 * DiagnosticsReport and PartnerActions). An app ships only the partner SDKs it wants, so each of the hub's adapter
 * classes is loaded by name, once; one that is not in the app (or fails to build) is left out.
 */
object AdapterRegistry {

    private val ADAPTER_CLASSES = listOf(
        "com.ixdatra.adapters.draderia.DraderiaAdapter",
        "com.ixdatra.adapters.ipinfo.IpinfoAdapter",
        "com.ixdatra.adapters.p3crowd.CrowdAdapter",
        "com.ixdatra.adapters.quabebex.QuabebexAdapter",
    )

    /** Every adapter that loaded, in the order above. */
    val rawAdapters: List<PartnerAdapter> by lazy {
        ADAPTER_CLASSES.mapNotNull { name ->
            runCatching {
                Class.forName(name).getDeclaredConstructor().newInstance() as PartnerAdapter
            }.getOrNull()
        }
    }

    fun getAdapters(): List<PartnerAdapter> = rawAdapters

    fun getRunningAdapters(): List<PartnerAdapter> = rawAdapters.filter { it.isStarted }

    /** The adapters that are neither disabled by consent nor running. */
    fun getStartableAdapters(): List<PartnerAdapter> =
        rawAdapters.filter { !it.isDisabled && !it.isStarted }
}
