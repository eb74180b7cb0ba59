// Stand-in for Unity Ads' fullscreen web view ad player (the SDK and its player are not
// here): only the process-wide flow of display messages that the player and the ad exchange.
package com.unity3d.ads.adplayer

import kotlinx.coroutines.flow.MutableSharedFlow

class AndroidFullscreenWebViewAdPlayer {
    companion object {
        @JvmStatic
        val displayMessages = MutableSharedFlow<DisplayMessage>()
    }
}
