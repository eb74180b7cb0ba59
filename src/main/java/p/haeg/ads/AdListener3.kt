/*
 * Declares an ad event listener whose default reset clears PrebidAdConfigHolder.
 */
package p.haeg.ads

interface AdListener3 {

    fun onAdEvent(params: Any?, callback: PlaybackCallback)

    fun reset() {
        PrebidAdConfigHolder.reset()
    }
}
