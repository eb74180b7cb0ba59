/*
 * Label and value line; render prints a null value as "-".
 */
package com.ixdatra

internal data class DiagnosticsField(
    val label: String,
    val value: String?
)
