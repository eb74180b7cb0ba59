package com.garlano.ituner.media.service2.dependencies.database

import com.garlano.mytuner.dataprovider.db.objects.UserSelectable

/**
 * The media service's favourites and recents (written from RecentFavoritesDatabaseImpl, the one
 * the app's sources hold): whether an item is a favourite or a recent, a favourite's toggle (true
 * when it is one now) and a new recent.
 */
interface RecentFavoritesDatabase {
    fun isFavorite(userSelectable: UserSelectable): Boolean

    fun toggleFavoriteSync(userSelectable: UserSelectable): Boolean

    fun isRecent(userSelectable: UserSelectable): Boolean

    fun createRecent(userSelectable: UserSelectable)
}
