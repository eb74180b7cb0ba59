/*
 * Builds the browse hierarchy that media browser clients walk. getChildren maps a parent media ID
 * to its child items and returns null for an ID it does not recognise. The root returns browsable
 * navigation entries whose IDs are the companion keys, and selecting one calls getChildren again
 * with that key. Region and podcast entries carry IDs of the form prefix/number, and the prefix
 * branches split on '/' to recover the number. Stations and episodes become playable items through
 * stationToMediaItem, while podcasts stay browsable so their episodes are fetched on a further
 * call.
 */
package com.garlano.ituner.media.service2.mediabrowser

import android.net.Uri
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import androidx.compose.runtime.i0
import com.garlano.ituner.TunerApp
import com.garlano.ituner.media.service2.MediaService2
import com.garlano.ituner.repositories.PodcastsRepository
import com.garlano.ituner.repositories.PodcastRepository
import com.garlano.ituner.repositories.RadioLookup
import com.garlano.ituner.usecases.location.LocationUseCase
import com.garlano.mytuner.dataprovider.db.greendao.GDAOCountry
import com.garlano.mytuner.dataprovider.db.greendao.GDAOCountryDao
import com.garlano.mytuner.dataprovider.db.objects.BaseMediaItem
import com.garlano.mytuner.dataprovider.db.objects.Country
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.UserLocation
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity
import com.tordato.radios.egypt.R
import io.bidmachine.rendering.internal.meanbackground.q

class MediaBrowseTree(
	private val mediaService: MediaService2,
	private val repository: RadioLookup,
	private val locationUseCase: LocationUseCase,
	runtime: i0,
) {

	fun getChildren(key: String): List<MediaBrowserCompat.MediaItem>? {
		// Read once per call and shared by every subtitle built in that call.
		val location = LocationUseCase.getCurrentLocation()

		return when {
			// ROOT menu
			(key == TREE_KEY_ROOT) -> {
				// The add order below sets the display order: tops, the optional regions entry,
				// favorites, recents, near me, then podcasts.
				mutableListOf<MediaBrowserCompat.MediaItem>().apply {
					val tops = createNavItem(TREE_KEY_STATIONS_TOPS, mediaService.getString(R.string.TRANS_HOME_HEADER_TOP))
					val favorite = createNavItem(TREE_KEY_STATIONS_FAVORITES, mediaService.getString(R.string.TRANS_HOME_HEADER_FAVORITES))
					val recents = createNavItem(TREE_KEY_STATIONS_RECENTS, mediaService.getString(R.string.TRANS_HOME_HEADER_RECENTS))
					val nearMe = createNavItem(TREE_KEY_STATIONS_NEAR_ME, mediaService.getString(R.string.TRANS_HOME_HEADER_NEAR_ME))
					val podcasts = createNavItem(TREE_KEY_PODCASTS, mediaService.getString(R.string.TRANS_DRAWER_ROW_PODCASTS))
					// The regions entry exists only when appHolder.x() returns true; otherwise the
					// root has five entries instead of six.
					val regions = if (repository.appHolder.x()) {
						createNavItem(TREE_KEY_STATIONS_REGION_LIST, mediaService.getString(R.string.TRANS_DRAWER_ROW_LOCAL_REGIONS))
					} else null

					add(tops)
					if (regions != null) {
						add(regions)
					}
					add(favorite)
					add(recents)
					add(nearMe)
					add(podcasts)
				}
			}

			// Station lists
			(key == TREE_KEY_STATIONS_FAVORITES) -> {
				// Favorites can mix podcasts and stations. A podcast becomes a browsable folder
				// under the episodes prefix, for example id 42 gives "NAV_PODCAST_EPISODES/42".
				// Anything else is cast to BaseMediaItem and made playable. An element that is not
				// a UserSelectedEntity throws ClassCastException here.
				repository.sorter.getTypeOneItems()
					.map { identified ->
						val mediaItem = (identified as UserSelectedEntity).selectable
						if (mediaItem is Podcast) {
							val mediaId = "$TREE_KEY_PODCAST_EPISODES_PREFIX/${mediaItem.id}"
							val title = mediaItem.title
							val subtitle = mediaItem.getSubTitle(location)
							val iconUri = Uri.parse(mediaItem.artworkUrl)
							MediaBrowserCompat.MediaItem(
								MediaDescriptionCompat.Builder().setMediaId(mediaId).setTitle(title).setSubtitle(subtitle).setIconUri(iconUri).build(),
								MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
							)
						} else {
							stationToMediaItem(mediaItem as BaseMediaItem, location)
						}
					}
			}
			(key == TREE_KEY_STATIONS_RECENTS) -> {
				// Same mapping as favorites, applied to getTypeTwoItems, so podcasts stay
				// browsable and other items stay playable.
				repository.sorter.getTypeTwoItems()
					.map { identified ->
						val mediaItem = (identified as UserSelectedEntity).selectable

						if (mediaItem is Podcast) {
							val mediaId = "$TREE_KEY_PODCAST_EPISODES_PREFIX/${mediaItem.id}"
							val title = mediaItem.title
							val subtitle = mediaItem.getSubTitle(location)
							val iconUri = Uri.parse(mediaItem.artworkUrl)
							MediaBrowserCompat.MediaItem(
								MediaDescriptionCompat.Builder().setMediaId(mediaId).setTitle(title).setSubtitle(subtitle).setIconUri(iconUri).build(),
								MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
							)
						} else {
							stationToMediaItem(mediaItem as BaseMediaItem, location)
						}
					}
			}
			(key == TREE_KEY_STATIONS_TOPS) -> {
				repository.appHolder.t(200).map { radio -> stationToMediaItem(radio, location) }
			}
			(key == TREE_KEY_STATIONS_REGION_LIST) -> {
				// Each region becomes a browsable entry with the ID "NAV_STATION_REGION_DETAIL/"
				// plus its radioId. Selecting it lands in the prefix branch below.
				repository.appHolder.e().map {
					MediaBrowserCompat.MediaItem(
						MediaDescriptionCompat.Builder()
							.setMediaId("$TREE_KEY_STATIONS_REGION_MEDIA_PREFIX/${it.radioId}")
							.setTitle(it.title)
							.setSubtitle(mediaService.getString(R.string.TRANS_COUNT_LABEL_STATIONS, it.lastUpdated.toString()))
							.build(),
						MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
					)
				}
			}
			(key.startsWith(TREE_KEY_STATIONS_REGION_MEDIA_PREFIX)) -> {
				// Takes the text after the last '/', so "NAV_STATION_REGION_DETAIL/7" gives 7. A
				// non-numeric tail throws NumberFormatException.
				val regionId = key.splitToSequence('/').last().toLong()
				repository.appHolder.p(200, regionId).map { radio -> stationToMediaItem(radio, location) }
			}
			(key == TREE_KEY_STATIONS_NEAR_ME) -> {
				(repository.findClosestRadios() as List<BaseMediaItem>)
					.map { radio -> stationToMediaItem(radio, location) }
			}
			(key == TREE_KEY_PODCASTS) -> {
				// Look up the country row matching the current country code, then its podcasts
				val daoSession = TunerApp.instance!!.database
				val countryCode = io.bidmachine.media3.common.audio.b.A(false)
				val countryDao = daoSession.countryDao
				val queryBuilder = androidx.profileinstaller.a(countryDao)
				(queryBuilder.b as q).g(GDAOCountryDao.Properties.Code.c(countryCode))
				// When no country row matches, this branch returns an empty list instead of null.
				val countryEntity = queryBuilder.n() as GDAOCountry?
				val country = if (countryEntity == null) null else Country(countryEntity)
				(country?.let { PodcastsRepository.getPodcastsForCountry(it.entity.id) } ?: emptyList()).map { podcast ->
					MediaBrowserCompat.MediaItem(
						MediaDescriptionCompat.Builder()
							.setMediaId("$TREE_KEY_PODCAST_EPISODES_PREFIX/${podcast.id}")
							.setTitle(podcast.title)
							.setSubtitle(podcast.getSubTitle(location))
							.setIconUri(Uri.parse(podcast.artworkUrl))
							.build(),
						MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
					)
				}
			}
			(key.startsWith(TREE_KEY_PODCAST_EPISODES_PREFIX)) -> {
				// Parsed the same way as region IDs. A null episode list becomes an empty list, so
				// the client sees an empty folder instead of an unknown ID.
				val podcastId = key.splitToSequence('/').last().toLong()
				(PodcastRepository.instance.getPodcastEpisodes(podcastId) as List<BaseMediaItem>? ?: emptyList()).map { episode ->
					stationToMediaItem(episode, location)
				}
			}
			else -> null
		}
	}

	/**
	 * Carries only an ID and a title. The browsable flag makes clients request its children with
	 * that ID.
	 */
	private fun createNavItem(mediaId: String, title: String): MediaBrowserCompat.MediaItem {
		return MediaBrowserCompat.MediaItem(
			MediaDescriptionCompat.Builder().setMediaId(mediaId).setTitle(title).build(), MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
		)
	}

	/**
	 * Uses the item's own mediaID, so the ID a client plays is the one the item already holds. The
	 * playable flag marks it as a leaf.
	 */
	private fun stationToMediaItem(item: BaseMediaItem, location: UserLocation?): MediaBrowserCompat.MediaItem {
		return MediaBrowserCompat.MediaItem(
			MediaDescriptionCompat.Builder()
				.setMediaId(item.mediaID)
				.setTitle(item.title)
				.setSubtitle(item.getSubTitle(location))
				.setIconUri(Uri.parse(item.imageURL))
				.build(),
			MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
		)
	}

	/**
	 * These keys double as media IDs. The two prefix keys are followed by "/" and a numeric ID.
	 */
	companion object {
		const val TREE_KEY_ROOT = "__ROOT__"
		const val TREE_KEY_STATIONS_TOPS = "NAV_STATION_TOPS"
		const val TREE_KEY_STATIONS_FAVORITES = "NAV_FAVORITES"
		const val TREE_KEY_STATIONS_RECENTS = "NAV_RECENTS"
		const val TREE_KEY_STATIONS_NEAR_ME = "NAV_NEAR_ME"
		const val TREE_KEY_PODCASTS = "NAV_PODCASTS"
		const val TREE_KEY_STATIONS_REGION_LIST = "NAV_STATION_REGION_LIST"
		const val TREE_KEY_STATIONS_REGION_MEDIA_PREFIX = "NAV_STATION_REGION_DETAIL"
		const val TREE_KEY_PODCAST_EPISODES_PREFIX = "NAV_PODCAST_EPISODES"
	}

}
