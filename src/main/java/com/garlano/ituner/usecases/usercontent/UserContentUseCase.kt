package com.garlano.ituner.usecases.usercontent

import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher
import com.garlano.ituner.managers.analytics.events.AddedToFavorites
import com.garlano.ituner.repositories.UserDataSorter
import com.garlano.mytuner.dataprovider.api.APIResponse
import com.garlano.mytuner.dataprovider.api.GlobalSearchResult
import com.garlano.mytuner.dataprovider.db.objects.MediaItem
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries

/** Saves a station or podcast in the favourites, or takes it out of them. */
class UserContentUseCase(
    @JvmField val userDataRepository: UserDataSorter,
    private val analytics: AnalyticsDispatcher?
) {

    /** The media item the favourites keep for the station: the station itself. */
    fun resolvePlayable(radio: Radio): MediaItem? = radio

    fun setSaved(radio: Radio, saved: Boolean) {
        val app = ObfuscatedApplicationBase.instance
        val mediaItem = resolvePlayable(radio) ?: return
        if (saved == UserSelectedEntityQueries.isFavorite(app.database, mediaItem)) return
        save(mediaItem, saved)
    }

    /** A search's stations as the catalogue's radios, in the result's order (ids not in the database are skipped). */
    fun stations(result: GlobalSearchResult): List<Radio> = Radio.getAllForIdsSorted(
        ObfuscatedApplicationBase.instance.database, result.stations.map { (it as APIResponse.SearchResult).id }
    )

    /** A search's podcasts, built from the result's fields. */
    fun podcasts(result: GlobalSearchResult): List<Podcast> = result.podcasts.map {
        it as APIResponse.SearchResult
        Podcast(it.id, it.name, null, it.artistName, it.artworkUrl)
    }

    /** Flips the item's saved state; true when it is now saved. */
    fun toggleSaved(item: MediaItem): Boolean {
        val saved = !UserSelectedEntityQueries.isFavorite(ObfuscatedApplicationBase.instance.database, item)
        save(item, saved)
        return saved
    }

    /** Adding to the favourites is reported to analytics; taking out is not. */
    private fun save(mediaItem: MediaItem, saved: Boolean) {
        val app = ObfuscatedApplicationBase.instance
        if (saved) {
            UserSelectedEntityQueries.createFavoriteAndSync(app, app.database, mediaItem)
            analytics?.dispatchEvent(AddedToFavorites)
        } else {
            UserSelectedEntityQueries.deleteFavoriteAndSync(app, app.database, mediaItem)
        }
    }
}
