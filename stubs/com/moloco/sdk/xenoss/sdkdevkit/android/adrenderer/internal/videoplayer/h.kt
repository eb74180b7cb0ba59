// Stand-in for the minified Moloco SDK interface
// com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.h, not served: the ad
// renderer's video player: a(uri) sets the media, then seek, play and pause; b mutes. The ad SDK's player
// is not rebuilt: nothing here implements it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer

interface h {
    fun a(uri: String)

    fun seekTo(positionMs: Long)

    fun play()

    fun pause()

    /** mutes (true) or unmutes the player */
    fun b(muted: Boolean)
}
