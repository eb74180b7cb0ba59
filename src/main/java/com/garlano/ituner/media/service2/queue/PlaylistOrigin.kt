/*
 * A closed set of sources a playlist can come from; the region and podcast variants carry an id,
 * and the others are singletons with no data.
 */
package com.garlano.ituner.media.service2.queue

sealed class PlaylistOrigin {
    object None : PlaylistOrigin()
    object TopStations : PlaylistOrigin()
    object FavoriteStations : PlaylistOrigin()
    object NearMeStations : PlaylistOrigin()
    object RecentStations : PlaylistOrigin()
    data class RegionStations(val regionId: Long) : PlaylistOrigin()
    data class Podcast(val podcastId: Long) : PlaylistOrigin()
}
