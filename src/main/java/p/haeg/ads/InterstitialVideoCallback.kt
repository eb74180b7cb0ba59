package p.haeg.ads

/** Hears that a scheduled engine task ran, with what it found (null when it found nothing). */
interface InterstitialVideoCallback {
    fun dispatch(result: Any?)
}
