// Stand-in for the InMobi SDK's interstitial (an ad network, not served here): it
// loads the bid's markup (blank: no fill) and shows it in InMobi's fullscreen activity
// (InMobiAdActivity, the stand-in ad screen), which reports the display and impression and, when
// it goes, the dismissal.
package com.inmobi.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.inmobi.ads.listeners.InterstitialAdEventListener
import com.inmobi.ads.rendering.InMobiAdActivity
import io.cloudx.standin.StandInAdScreen

class InMobiInterstitial(
    private val context: Context,
    val placementId: Long,
    private val listener: InterstitialAdEventListener,
) {
    private var markup: String? = null
    private var extras: Map<String, String> = emptyMap()

    val isReady: Boolean get() = markup != null

    fun setExtras(extras: Map<String, String>) {
        this.extras = extras
    }

    fun load(response: ByteArray) {
        val creative = String(response)
        Handler(Looper.getMainLooper()).post {
            if (creative.isBlank()) {
                listener.onAdLoadFailed(this, InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL, "No fill"))
            } else {
                markup = creative
                listener.onAdFetchSuccessful(this, AdMetaInfo())
                listener.onAdLoadSucceeded(this, AdMetaInfo())
            }
        }
    }

    fun show() {
        val shown = markup ?: return
        markup = null
        listener.onAdWillDisplay(this)
        StandInAdScreen.open(context, InMobiAdActivity::class.java, StandInAdScreen.Shown(shown, {
            listener.onAdDisplayed(this, AdMetaInfo())
            listener.onAdImpression(this)
        }) { listener.onAdDismissed(this) })
    }
}
