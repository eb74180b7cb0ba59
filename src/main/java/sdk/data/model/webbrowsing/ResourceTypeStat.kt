/*
 * Pairs a type label, stored as plain text, with a count.
 */
package sdk.data.model.webbrowsing

data class ResourceTypeStat(val type: String, val count: Int)
