package io.cloudx.sdk.internal.renderer.vast.media

import io.cloudx.sdk.internal.connectioninfo.ConnectionType
import io.cloudx.sdk.internal.renderer.vast.VastMediaFile
import kotlin.math.abs

/**
 * Picks the [VastMediaFile] to play from a parsed VAST `<MediaFiles>` list.
 *
 * Ordering (in order of priority):
 *   1. MIME rank (`video/mp4`, then `video/webm`, then anything else).
 *   2. Pixel area closest to the screen (`|w*h − sw*sh|`); files without dimensions sort last.
 *   3. Bitrate closest to the target (see [bitrateForConnection]); files without bitrate sort last.
 *   4. URL, alphabetically.
 */
internal object VastMediaFileSelector {

    /** Default target bitrate when the device's connection type is unknown. */
    const val DEFAULT_TARGET_BITRATE_KBPS = 1200

    /**
     * Picks the best-fit media file. Returns `null` when [mediaFiles] is empty.
     */
    fun select(
        mediaFiles: List<VastMediaFile>,
        screenWidthPx: Int,
        screenHeightPx: Int,
        targetBitrateKbps: Int = DEFAULT_TARGET_BITRATE_KBPS,
    ): VastMediaFile? {
        // minWithOrNull returns null for an empty list. The final URL tiebreak makes the choice
        // independent of input order.
        return mediaFiles.minWithOrNull(
            compareBy<VastMediaFile> { mimeRank(it.mimeType) }
                .thenBy { resolutionDelta(it, screenWidthPx, screenHeightPx) }
                .thenBy { bitrateDelta(it, targetBitrateKbps) }
                .thenBy { it.url },
        )
    }

    /** Pixel-area distance from the screen. Smaller = better fit. Long so HD*HD doesn't overflow. */
    private fun resolutionDelta(file: VastMediaFile, sw: Int, sh: Int): Long {
        // Long.MAX_VALUE puts files without dimensions last. For a 1920x1080 screen, a 1280x720
        // file scores 2,073,600 − 921,600 = 1,152,000.
        if (file.widthPx <= 0 || file.heightPx <= 0) return Long.MAX_VALUE
        return abs(file.widthPx.toLong() * file.heightPx - sw.toLong() * sh)
    }

    /** Bitrate distance from the device's per-network-type target. `null` bitrate sorts last. */
    private fun bitrateDelta(file: VastMediaFile, target: Int): Int {
        // Int.MAX_VALUE puts files without a bitrate after every file that has one.
        val bitrate = file.bitrateKbps ?: return Int.MAX_VALUE
        return abs(bitrate - target)
    }

    /** Lower value = preferred MIME. */
    private fun mimeRank(mimeType: String): Int = when (mimeType) {
        "video/mp4" -> 0
        "video/webm" -> 1
        else -> 2
    }

    /**
     * Per-network-type target bitrate. When the SDK can't read a network type, fall back to
     * [DEFAULT_TARGET_BITRATE_KBPS].
     */
    fun bitrateForConnection(type: ConnectionType?): Int = when (type) {
        // With no else branch, every ConnectionType must be mapped here for this when to compile.
        null, ConnectionType.Unknown -> DEFAULT_TARGET_BITRATE_KBPS
        ConnectionType.Mobile5g, ConnectionType.Mobile4g -> 1500
        ConnectionType.Mobile3g, ConnectionType.Mobile2g, ConnectionType.MobileUnknown -> 700
        ConnectionType.WIFI, ConnectionType.Ethernet -> 2500
    }
}
