/*
 * Builds a one-line readable summary of why a bid response carried no bids, or returns null when
 * there is nothing to report. It combines the response-level no-bid reason with every per-seat
 * non-bid entry, and names each numeric code through the two private lookups.
 */
package io.cloudx.sdk.internal.bid

/**
 * Maps OpenRTB no-bid reason codes to readable names.
 *
 * Codes without a known name map to "Unknown".
 */
private fun nbrReasonName(code: Int): String = when (code) {
    0 -> "UnknownError"
    1 -> "TechnicalError"
    2 -> "InvalidRequest"
    3 -> "KnownWebSpider"
    4 -> "SuspectedNonHumanTraffic"
    5 -> "ProxyIP"
    6 -> "UnsupportedDevice"
    7 -> "BlockedPublisher"
    8 -> "UnmatchedUser"
    9 -> "DailyReaderCapMet"
    10 -> "DailyDomainCapMet"
    else -> "Unknown"
}

/**
 * Names seat-level non-bid status codes; unlisted codes such as 102 fall back to "Unknown".
 */
private fun nonBidReasonName(code: Int): String = when (code) {
    0 -> "NoBid"
    100 -> "Error"
    101 -> "Timeout"
    103 -> "BidderUnreachable"
    300 -> "Rejected"
    301 -> "BelowFloor"
    303 -> "CategoryMappingInvalid"
    304 -> "BelowDealFloor"
    351 -> "CreativeSizeNotAllowed"
    352 -> "CreativeNotSecure"
    else -> "Unknown"
}

fun BidResponse.nonBidSummary(): String? = nonBidSummary(nbr, seatNonBids)

/**
 * For example, nbr 2 with seat "a" rejecting imp "i1" at 301 gives "NBR: 2 (InvalidRequest). Seat
 * non-bids: a=BelowFloor (301) for i1".
 */
fun nonBidSummary(nbr: Int?, seatNonBids: List<SeatNonBid>): String? {
    val parts = mutableListOf<String>()
    if (nbr != null) parts.add("NBR: $nbr (${nbrReasonName(nbr)})")
    if (seatNonBids.isNotEmpty()) {
        val entries = seatNonBids.flatMap { sn ->
            sn.nonBids.map { nb ->
                "${sn.seat ?: "unknown"}=${nonBidReasonName(nb.statusCode)} (${nb.statusCode}) for ${nb.impId ?: "unknown"}"
            }
        }
        // Seats whose nonBids lists are all empty add no section.
        if (entries.isNotEmpty()) parts.add("Seat non-bids: ${entries.joinToString(", ")}")
    }
    // Null only when neither part was added.
    return parts.joinToString(". ").takeIf { it.isNotEmpty() }
}
