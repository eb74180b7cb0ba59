/*
 * Models a home tab playable as either a radio id or a podcast API record.
 */
package com.garlano.ituner.repositories.hometabs

import com.garlano.mytuner.dataprovider.api.APIResponse

/**
 * Sealed, so an exhaustive when must handle both subclasses.
 */
sealed class HomeTabPlayableInfo {
    data class RadioData(
        val radioId: Long,
    ) : HomeTabPlayableInfo()


    data class PodcastData(
        val podcast: APIResponse.APIPodcast
    ) : HomeTabPlayableInfo()
}
