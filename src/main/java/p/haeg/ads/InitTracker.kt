package p.haeg.ads

/** Counts the SDK's (re)initializations. */
object InitTracker {
    var starts: Int = 0
        private set

    fun onInitStart() {
        starts += 1
    }
}
