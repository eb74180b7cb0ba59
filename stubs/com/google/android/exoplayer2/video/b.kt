// Minified name com.google.android.exoplayer2.video.b of ExoPlayer 2 (the app's bundled,
// minified copy): the colour info's ISO code mappings, as the Matroska reader in SearchCallbacks
// calls them (b colour primaries to a colour space, c transfer characteristics to a colour
// transfer; -1 when unknown). They hand on to the served ColorInfo.
package com.google.android.exoplayer2.video

object b {
    @JvmStatic
    fun b(isoColorPrimaries: Int): Int = ColorInfo.isoColorPrimariesToColorSpace(isoColorPrimaries)

    @JvmStatic
    fun c(isoTransferCharacteristics: Int): Int =
        ColorInfo.isoTransferCharacteristicsToColorTransfer(isoTransferCharacteristics)
}
