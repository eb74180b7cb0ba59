/*
 * Pairs the ref ids for Bigo VAST and MRAID ads; the MRAID one defaults to UNCACHEABLE.
 */
package p.haeg.ads

data class BigoRefIdParams(
    val vastRefId: RefId,
    val mraidRefId: RefId = RefId.UNCACHEABLE
)
