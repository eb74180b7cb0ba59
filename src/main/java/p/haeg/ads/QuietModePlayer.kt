/*
 * Player adapter that uses reflection to switch the ad object into quiet mode, but only while
 * debug flags are on; setUp runs during construction.
 */
package p.haeg.ads

class QuietModePlayer(playerParams: AdPlayerConfig) : BasePlayerAdapter(playerParams), AdListener3 {
    init {
        setUp()
    }

    override fun onAdEvent(adObject: Any?, listener: PlaybackCallback) {
        if (DebugFlags.isEnabled()) {
            adObject?.let {
                // The object returned by callMethod is searched for methods named setIsQuiet, and
                // only the first one found is invoked with true; if there is none, nothing
                // happens.
                val muted =
                    AdObjectFactory.callMethod("setIsQuiet", it, 4)
                // Reflection failures are ignored.
                try {
                    (muted?.javaClass?.getMethods()
                        ?.filter { methodMuted -> methodMuted.name == "setIsQuiet" })
                        ?.getOrNull(0)?.invoke(muted, true)
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onAdEvent() {
        call()
    }
}
