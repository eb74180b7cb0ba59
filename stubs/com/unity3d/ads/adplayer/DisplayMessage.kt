// Stand-in for Unity Ads' DisplayMessage (the SDK is not served): the messages between
// an ad and its fullscreen player, each for one opportunity: open a URL, and whether it opened.
package com.unity3d.ads.adplayer

import android.content.Intent

sealed class DisplayMessage(open val opportunityId: String) {
    class OpenUrl(
        override val opportunityId: String,
        val intent: Intent,
        val useActivityForResult: Boolean
    ) : DisplayMessage(opportunityId)

    class OpenUrlResult(override val opportunityId: String, val success: Boolean) : DisplayMessage(opportunityId)
}
