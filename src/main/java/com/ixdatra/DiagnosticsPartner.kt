/*
 * Partner entry holding its id and the string produced by extras.toJson().
 */
package com.ixdatra

internal data class DiagnosticsPartner(
    val extras: String,
    val id: String
)
