/*
 * Listens for forced-close events from construction on. For each non-null dialog received, it
 * calls the private handleCloseClick of AdBaseDialog through reflection on the main dispatcher.
 * subscribeAfterForceClosed removes that listener.
 */
package p.haeg.ads

import android.app.Dialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.prebid.mobile.rendering.interstitial.AdBaseDialog

class ForceCloseHandler(private val adNetworkParams: AdNetworkParams) {

    init {
        adNetworkParams.eventBus.register(EventType.AFTER_AD_FORCE_CLOSED, this::afterAdForceClosed)
    }

    private fun afterAdForceClosed(dialog: Dialog?) {
        try {
            dialog?.let {
                val methodHandleCloseClick =
                    AdBaseDialog::class.java.getDeclaredMethod("handleCloseClick")
                // handleCloseClick is not public, so access must be enabled before invoke; a
                // failed method lookup is swallowed by the catch below.
                methodHandleCloseClick.isAccessible = true
                adNetworkParams.scope.launch(Dispatchers.Main) {
                    methodHandleCloseClick.invoke(it)
                }
            }
        } catch (e: Exception) {
        }
    }

    fun subscribeAfterForceClosed() {
        adNetworkParams.eventBus.unregister(EventType.AFTER_AD_FORCE_CLOSED, this::afterAdForceClosed)
    }

}
