/*
 * One adapter row in a report section; version is "-" when unknown.
 */
package com.ixdatra

internal data class DiagnosticsAdapter(
    val name: String,
    val status: String,
    val tone: AdapterTone,
    val version: String?
)
