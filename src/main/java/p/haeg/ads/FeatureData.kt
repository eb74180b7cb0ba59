package p.haeg.ads

/** The data a feature prepared for an ad, stamped with the time it was taken. */
class FeatureData(val data: Any?, private val timestamp: Long = System.currentTimeMillis()) {
    fun timestamp(): Long = timestamp
}
