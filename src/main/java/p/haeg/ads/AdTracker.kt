package p.haeg.ads

/** Tracks a banner's refreshes for its features. */
class AdTracker {
    var refreshes: Int = 0
        private set

    fun onRefresh() {
        refreshes += 1
    }
}
