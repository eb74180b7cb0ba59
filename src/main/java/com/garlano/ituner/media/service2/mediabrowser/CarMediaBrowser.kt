/*
 * Builds the browse tree and search results that a car media client shows, as lists of MediaItem
 * entries. loadNode picks children by node id: fixed ids go straight to repository queries, and
 * ids of the form "prefix/number" are parsed for the numeric id after the last slash. Those
 * compound ids come from formatMediaId, called by the region and podcast node builders.
 * mapParentIdToPlaylist reads the same id scheme to say which list a played item came from. search
 * sends its results through the same node builders, with location fetched once per call for
 * subtitles.
 */
package com.garlano.ituner.media.service2.mediabrowser

import android.content.Context
import android.net.Uri
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import com.garlano.ituner.media.service2.queue.PlaylistOrigin
import com.garlano.ituner.repositories.AppContentRepository
import com.garlano.ituner.repositories.model.RegionData
import com.garlano.ituner.repositories.search.SearchRepository
import com.garlano.ituner.usecases.location.GetLastLocationAny
import com.garlano.itunerlib.R
import com.garlano.mytuner.dataprovider.db.objects.Playable
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.UserLocation
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable

/**
 * Keeps no mutable state of its own; each browse or search call queries the injected repositories
 * and location use case again.
 */
class CarMediaBrowser(
	private val context: Context,
	private val repository: AppContentRepository,
	private val searchRepository: SearchRepository,
	private val getLocation: GetLastLocationAny,
	private val getDeviceToken: () -> String?
) {
	companion object {
		/**
		 * loadNode answers this id with the fixed top-level menu built by buildRootBrowsable.
		 */
		const val BROWSABLE_ROOT = "__ROOT__"

		const val BROWSABLE_TOP_STATIONS = "NAV_STATION_TOPS"
		const val BROWSABLE_FAVORITES = "NAV_FAVORITES"
		const val BROWSABLE_RECENTS = "NAV_RECENTS"
		const val BROWSABLE_NEAR_ME = "NAV_NEAR_ME"
		const val BROWSABLE_STATION_REGION_LIST = "NAV_STATION_REGION_LIST"
		/**
		 * Used as a prefix only; real ids carry a region id, such as
		 * "NAV_STATION_REGION_DETAIL/42".
		 */
		const val BROWSABLE_STATION_REGION_DETAIL = "NAV_STATION_REGION_DETAIL"

		const val BROWSABLE_PODCASTS = "NAV_PODCASTS"
		const val BROWSABLE_PODCAST_EPISODES = "NAV_PODCAST_EPISODES"

		const val PLAYABLE_RADIO = "RADIO"
		const val PLAYABLE_PODCAST_EPISODE = "PODCAST_EPISODE"

		const val NODE_EMPTY = "__EMPTY__"

		/**
		 * Parsers take the text after the last occurrence of this character as the numeric id.
		 */
		private const val MEDIA_ID_DELIMITER = '/'

	}

	/**
	 * Uses the playable's own mediaID, so choosing it starts playback instead of asking loadNode
	 * for children; the subtitle may depend on the location.
	 */
	private fun buildPlayableNode(playable: Playable, location: UserLocation?): MediaItem {
		val mediaId = playable.mediaID
		val title = playable.title
		val subtitle = playable.getSubTitle(location)
		val icon = Uri.parse(playable.imageURL)
		return buildPlayableNode(mediaId, title, subtitle, icon)
	}

	private fun buildPlayableNode(
		id: String,
		title: CharSequence,
		subtitle: CharSequence?,
		icon: Uri?
	): MediaItem {
		// FLAG_PLAYABLE makes the client play the item instead of browsing into it.
		val type = MediaBrowserCompat.MediaItem.FLAG_PLAYABLE

		val description = MediaDescriptionCompat.Builder()
			.setMediaId(
				id
			)
			.setTitle(title)
			.setSubtitle(subtitle)
			.setIconUri(icon)
			.build()

		return MediaItem(
			description, type
		)
	}

	private fun buildBrowsableNode(
		id: String,
		icon: Uri?,
		title: CharSequence,
		subtitle: CharSequence? = null
	): MediaItem {
		// FLAG_BROWSABLE makes the client call back with this id to list the node's children.
		val type = MediaBrowserCompat.MediaItem.FLAG_BROWSABLE

		val description =
			MediaDescriptionCompat.Builder()
				.setMediaId(
					id
				)
				.setTitle(title)
				.setSubtitle(subtitle)
				.setIconUri(icon)
				.build()

		return MediaItem(
			description, type
		)
	}

	/**
	 * Podcast 7 gets the id "NAV_PODCAST_EPISODES/7", which loadNode and mapParentIdToPlaylist
	 * parse back to 7.
	 */
	private fun buildPodcastNode(podcast: Podcast, location: UserLocation?): MediaItem {
		return buildBrowsableNode(
			formatMediaId(
				BROWSABLE_PODCAST_EPISODES,
				podcast.id
			),
			Uri.parse(podcast.artworkUrl),
			podcast.title,
			podcast.getSubTitle(location)
		)
	}

	/**
	 * Region nodes have no icon, and their subtitle puts the region's station count into a
	 * translated label.
	 */
	private fun buildRegionNode(region: RegionData): MediaItem {
		return buildBrowsableNode(
			formatMediaId(
				BROWSABLE_STATION_REGION_DETAIL,
				region.id
			),
			null,
			region.name,
			context.getString(R.string.TRANS_COUNT_LABEL_STATIONS, region.stationsCount.toString())
		)
	}

	/**
	 * Menu order is top stations, optional regions, favorites, recents, near me, then podcasts.
	 */
	private fun buildRootBrowsable(): List<MediaItem> {
		val list = arrayListOf<MediaItem>()

		val topStationsItem = buildBrowsableNode(
			BROWSABLE_TOP_STATIONS,
			null,
			context.getString(R.string.TRANS_HOME_HEADER_TOP),
			null
		)

		val favoriteStationsItem = buildBrowsableNode(
			BROWSABLE_FAVORITES,
			null,
			context.getString(R.string.TRANS_HOME_HEADER_FAVORITES),
			null
		)

		val recentStationsItem = buildBrowsableNode(
			BROWSABLE_RECENTS,
			null,
			context.getString(R.string.TRANS_HOME_HEADER_RECENTS),
			null
		)

		val nearMeStationsItem = buildBrowsableNode(
			BROWSABLE_NEAR_ME,
			null,
			context.getString(R.string.TRANS_HOME_HEADER_NEAR_ME),
			null
		)

		val podcastsItem = buildBrowsableNode(
			BROWSABLE_PODCASTS,
			null,
			context.getString(R.string.TRANS_DRAWER_ROW_PODCASTS),
			null
		)

		// Only show 'Local Regions' when the repository has stations grouped by region
		val hasRegions = repository.hasStationsByRegions()
		// Null when the repository reports no regions, so the entry is left out of the menu below.
		val regionsItem = if (hasRegions) buildBrowsableNode(
			BROWSABLE_STATION_REGION_LIST,
			null,
			context.getString(R.string.TRANS_DRAWER_ROW_LOCAL_REGIONS),
			null
		) else null

		// Top stations
		list.add(topStationsItem)
		// Regions
		if (regionsItem != null) {
			list.add(regionsItem)
		}
		// Your favorites
		list.add(favoriteStationsItem)

		// Recents
		list.add(recentStationsItem)

		// Near me
		list.add(nearMeStationsItem)

		// Podcasts
		list.add(podcastsItem)

		return list
	}

	// returns "type/value"
	private fun formatMediaId(type: String, value: Long): String {
		// For type BROWSABLE_STATION_REGION_DETAIL and value 42 this gives
		// "NAV_STATION_REGION_DETAIL/42".
		return "$type$MEDIA_ID_DELIMITER$value"
	}

	/**
	 * Favorites, recents and search results can mix podcasts and playables; podcasts become
	 * browsable nodes, and any other selectable is cast to Playable, a cast that throws if it is
	 * not one.
	 */
	private fun mapUserSelectable(selectable: UserSelectable, location: UserLocation?): MediaItem {
		return when (selectable) {
			is Podcast -> {
				buildPodcastNode(selectable, location)
			}

			else -> buildPlayableNode(selectable as Playable, location)
		}
	}

	/**
	 * Location is read once here and shared by every subtitle built for this call.
	 */
	fun loadNode(nodeId: String): List<MediaItem>? {
		val location = getLocation.invoke()

		return when {
			nodeId == BROWSABLE_ROOT -> {
				buildRootBrowsable()
			}

			nodeId == BROWSABLE_FAVORITES -> {
				val favorites = repository.getFavorites()

				favorites.map {
					mapUserSelectable(it.selectable, location)
				}
			}

			nodeId == BROWSABLE_RECENTS -> {
				val recents = repository.getRecents()

				recents.map {
					mapUserSelectable(it.selectable, location)
				}
			}

			nodeId == BROWSABLE_TOP_STATIONS -> {
				// Top stations are capped at 200 items, as are the stations of a region.
				val topStations = repository.getTopStations(200)

				topStations.map { this.buildPlayableNode(it, location) }
			}

			nodeId == BROWSABLE_STATION_REGION_LIST -> {
				val regions = repository.getStationRegions()

				regions.map { this.buildRegionNode(it) }
			}

			// Exact-match ids are checked before prefix checks; the region list id does not start
			// with the detail prefix, so the two never clash.
			nodeId.startsWith(BROWSABLE_STATION_REGION_DETAIL) -> {
				// "NAV_STATION_REGION_DETAIL/42" splits to ["NAV_STATION_REGION_DETAIL", "42"],
				// giving 42; a non-numeric last part makes toLong throw NumberFormatException.
				val regionId = nodeId.splitToSequence(MEDIA_ID_DELIMITER).last().toLong()
				val regionStations = repository.getStationsFromRegion(regionId, 200)

				regionStations.map { this.buildPlayableNode(it, location) }
			}

			nodeId == BROWSABLE_NEAR_ME -> {
				val nearMeStations = repository.getNearMeStations()

				nearMeStations.map { this.buildPlayableNode(it, location) }
			}

			nodeId == BROWSABLE_PODCASTS -> {
				val topPodcasts = repository.getPodcasts()

				topPodcasts.map { this.buildPodcastNode(it, location) }
			}

			nodeId.startsWith(BROWSABLE_PODCAST_EPISODES) -> {
				val podcastId = nodeId.splitToSequence(MEDIA_ID_DELIMITER).last().toLong()
				val podcastEpisodes = repository.getPodcastEpisodes(podcastId)

				podcastEpisodes.map { this.buildPlayableNode(it, location) }
			}

			else -> {
				// Unknown ids give null, which differs from the empty list that a known node with
				// no content returns.
				null
			}
		}

	}

	/**
	 * Only lists that can be played through map to an origin; root, region list and podcast list
	 * ids fall through to None.
	 */
	fun mapParentIdToPlaylist(parentId: String?): PlaylistOrigin {
		return when {
			parentId == null -> PlaylistOrigin.None
			parentId == BROWSABLE_FAVORITES -> PlaylistOrigin.FavoriteStations
			parentId == BROWSABLE_RECENTS -> PlaylistOrigin.RecentStations
			parentId == BROWSABLE_TOP_STATIONS -> PlaylistOrigin.TopStations

			// parentId is smart-cast to non-null here because the null case was handled first.
			parentId.startsWith(BROWSABLE_STATION_REGION_DETAIL) -> {
				val regionId = parentId.splitToSequence(MEDIA_ID_DELIMITER).last().toLong()
				PlaylistOrigin.RegionStations(regionId)
			}
			parentId == BROWSABLE_NEAR_ME -> PlaylistOrigin.NearMeStations

			parentId.startsWith(BROWSABLE_PODCAST_EPISODES) -> {
				val podcastId = parentId.splitToSequence(MEDIA_ID_DELIMITER).last().toLong()
				PlaylistOrigin.Podcast(podcastId)
			}

			else -> PlaylistOrigin.None
		}
	}

	fun search(query: String): List<MediaItem>? {
		val location = getLocation.invoke()

		// runCatching turns any search failure into null instead of an exception; podcasts among
		// the results become browsable nodes through mapUserSelectable.
		return runCatching { searchRepository.searchSingle(query, "") }
			.getOrNull()?.map { this.mapUserSelectable(it, location) }
	}
}
