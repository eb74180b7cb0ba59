/*
 * Collects SDK state into DiagnosticsSection objects and prints them as text. buildSections calls
 * one private builder per section and keeps their listed order. The config and partners builders
 * return null when ConfigProvider has no config, and listOfNotNull drops those sections. render is
 * a separate step, so callers can use the sections directly or pass them to render for a report
 * that starts with a fixed header.
 */
package com.ixdatra

import android.content.Context
import com.ixdatra.consent.ConsentManager
import com.ixdatra.partners.PartnerAdapter

/**
 * Builds a plain-text diagnostic snapshot from adapters, products, status,
 * consent, config, and partners sections.
 */
internal object DiagnosticsReport {
    /**
     * The order here sets the print order in render; with no config, four sections remain.
     */
    fun buildSections(context: Context): List<DiagnosticsSection> {
        return listOfNotNull(
            buildAdaptersSection(),
            buildProductsSection(),
            buildStatusSection(context),
            buildConsentSection(context),
            buildConfigSection(),
            buildPartnersSection()
        )
    }

    private fun buildStatusSection(context: Context): DiagnosticsSection = DiagnosticsSection(
        title = "Status",
        fields = listOf()
    )

    /**
     * Null when no config is loaded; otherwise the title counts partners, e.g. two partners give
     * "Partners (2)".
     */
    private fun buildPartnersSection(): DiagnosticsSection? {
        val config = ConfigProvider.getConfig() ?: return null
        val partners = config.partners.map { partner ->
            DiagnosticsPartner(
                id = partner.id,
                extras = partner.extras.toJson()
            )
        }
        return DiagnosticsSection(
            title = "Partners (${partners.size})",
            partners = partners
        )
    }

    /**
     * Each product becomes one field of name and version text, and the title holds the count.
     */
    private fun buildProductsSection(): DiagnosticsSection {
        val products = ProductSdkLoader.products
        return DiagnosticsSection(
            title = "Products (${products.size})",
            fields = products.map { product ->
                DiagnosticsField(product.name, product.version.toString())
            }
        )
    }

    private fun buildAdaptersSection(): DiagnosticsSection {
        val adapters = AdapterRegistry.getAdapters()
        return DiagnosticsSection(
            title = "Adapters (${adapters.size})",
            adapters = adapters.map(::toAdapterRow)
        )
    }

    /**
     * Checks run in precedence order, so an adapter that is both disabled and started shows
     * "Disabled" with DISABLED tone.
     */
    private fun toAdapterRow(adapter: PartnerAdapter): DiagnosticsAdapter {
        val status = when {
            adapter.isDisabled -> "Disabled"
            adapter.isStarted -> "Started"
            adapter.isReady -> "Ready"
            else -> "Idle"
        }
        // Must keep the same order as the status checks so text and tone agree; Ready pairs with
        // PENDING, Started with ACTIVE.
        val tone = when {
            adapter.isDisabled -> AdapterTone.DISABLED
            adapter.isStarted -> AdapterTone.ACTIVE
            adapter.isReady -> AdapterTone.PENDING
            else -> AdapterTone.IDLE
        }
        // Name reads like "id (name)", and a null version becomes "-".
        return DiagnosticsAdapter(
            name = "${adapter.id} (${adapter.name})",
            status = status,
            tone = tone,
            version = adapter.version?.toString() ?: "-"
        )
    }

    /**
     * Returns null without config, which drops the section from buildSections.
     */
    private fun buildConfigSection(): DiagnosticsSection? {
        val config = ConfigProvider.getConfig() ?: return null
        val pingEnabledField = DiagnosticsField("Ping enabled", config.ping?.enabled?.toString())
        val pingInterval = config.ping?.interval?.toLong()?.toString()
        return DiagnosticsSection(
            title = "Config",
            fields = listOf()
        )
    }

    /**
     * Always present, even when ConsentManager.get returns null.
     */
    private fun buildConsentSection(context: Context): DiagnosticsSection {
        val consentData = ConsentManager.get(context)
        val grantedField = DiagnosticsField("Granted", consentData?.allow.toString())
        val sourceField = DiagnosticsField("Source", consentData?.source?.name)
        val iabString = consentData?.iabString
        return DiagnosticsSection(
            title = "Consent",
            fields = listOf()
        )
    }

    /**
     * Writes the header line, then each section title followed by its rows; a field with a null
     * value prints as "- label: -".
     */
    fun render(sections: List<DiagnosticsSection>): String {
        val text = StringBuilder()
        text.appendLine("# Ixdatra diagnostics")

        sections.forEach { section ->
            text.appendLine(section.title)
            section.fields.forEach { field ->
                text.appendLine("- ${field.label}: ${field.value ?: "-"}")
            }
            section.adapters.forEach { adapter ->
                text.appendLine("- ${adapter.name} ${adapter.version}${adapter.status}")
            }
            section.partners.forEach { partner ->
                text.append("${partner.id}${partner.extras}")
            }
        }

        return text.toString()
    }
}
