/*
 * Describes a video by its playlist URLs and renditions, and names renditions by frame height.
 */
package com.obrazo.sdk.speedtestvideo.config

import kotlinx.serialization.Serializable

@Serializable
data class Video(
    val adaptivePlaylistUrls: List<AssetUrl>,
    val renditions: List<Rendition>
) {

    /**
     * Built once, on first access; when several renditions share a height, the last one wins.
     */
    val renditionMap: Map<Int, Rendition> by lazy {
        renditions.associateBy { it.resolution.heightPx }
    }

    fun getRenditionName(index: Int): String = getRenditionName(this, index)

    companion object {
        @JvmStatic
        fun getRenditionName(video: Video, index: Int) : String {
            // The index is treated as a height, so 720 finds the rendition whose heightPx is 720;
            // with no match the name is "Unknown".
            return video.renditionMap[index]?.name ?: "Unknown"
        }
    }

}
