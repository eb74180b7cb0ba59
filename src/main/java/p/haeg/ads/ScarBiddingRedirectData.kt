package p.haeg.ads

/**
 * Holds the SCAR bidding adapter name and the raw tag.
 *
 * @property adapterName name of the adapter
 * @property rawTag raw tag, may be cleared
 */
data class ScarBiddingRedirectData(
    val adapterName: String? = null,
    var rawTag: String? = null
) {

    /**
     * Starts true, so one consumePendingRedirect call per instance returns true. It is not part of
     * equals, and copy resets it.
     */
    private var pendingRedirect: Boolean = true
    val hasRawTag: Boolean
        get() = !rawTag.isNullOrBlank()

    /**
     * Returns true only on the first call; every later call returns false.
     */
    fun consumePendingRedirect(): Boolean = if (pendingRedirect) {
        pendingRedirect = false
        true
    } else {
        false
    }

    fun clearRawTag() {
        rawTag = null
    }
}
