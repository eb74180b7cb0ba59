package p.haeg.ads

/** A bid that won: its partner, bidder, price and currency, creative. */
data class BidInfo(
    val partnerName: String?,
    val bidder: String?,
    val price: Double,
    val currency: String?,
    val creativeId: String?,
)
