package com.garlano.coreprovider.ads.interstitials

/**
 * Compares two snapshots of interstitial request items.
 */
object InterstitialListDiff {

    /**
     * Returns `true` when both lists are empty, when their sizes
     * differ, or when any index carries a different
     * `(adUnitId, priority)` pair.
     */
    fun hasChanged(oldList: ArrayList<RequestInfo>, newList: ArrayList<RequestInfo>): Boolean {
        // Order matters: the same units in another order count as changed.
        if (oldList.isEmpty() && newList.isEmpty()) return true
        if (oldList.size != newList.size) return true
        for (i in oldList.indices) {
            if (oldList[i].adUnitId != newList[i].adUnitId ||
                oldList[i].priority != newList[i].priority
            ) {
                return true
            }
        }
        return false
    }
}
