/*
 * Pairs a content type with a deferred function that produces its value.
 */
package p.haeg.ads

data class DataEnricherParams(
    val type: ContentType,
    val function: () -> Any?
)
