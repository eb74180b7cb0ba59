/*
 * One titled report block; render prints its fields, then adapters, then partners.
 */
package com.ixdatra

internal data class DiagnosticsSection(
    val adapters: List<DiagnosticsAdapter> = emptyList(),
    val fields: List<DiagnosticsField> = emptyList(),
    val partners: List<DiagnosticsPartner> = emptyList(),
    val title: String
)
