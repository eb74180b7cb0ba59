/*
 * Reads and writes the user's favourites and recents through UserSelectedEntityQueries, using the
 * running application's database. Writes use the AndSync queries, which also take the application.
 * The MediaId overload of isFavorite touches neither: it parses the id's key and asks
 * SessionMappingUtils.
 */
package com.garlano.ituner.repositories

import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.media.service2.session.mapping.MediaId
import com.garlano.ituner.media.service2.session.mapping.MediaIdParser
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries

/** The user's favourites and recents, kept in the app's database and synced by its queries. */
class UserContentRepository {

    /**
     * A getter, so the instance is looked up again on each use rather than held from when the
     * repository was built.
     */
    private val application get() = ObfuscatedApplicationBase.instance

    fun getFavorites(): List<UserSelectedEntity> = UserSelectedEntityQueries.getAllFavorites(application.database)

    fun getRecents(): List<UserSelectedEntity> = UserSelectedEntityQueries.getAllRecent(application.database)

    fun createRecent(userSelectable: UserSelectable) {
        UserSelectedEntityQueries.createRecentAndSync(application, application.database, userSelectable)
    }

    fun isFavorite(userSelectable: UserSelectable): Boolean =
        UserSelectedEntityQueries.isFavorite(application.database, userSelectable)

    /** What a media session id names: a radio, or a podcast episode by its podcast. */
    fun isFavorite(mediaId: MediaId): Boolean =
        SessionMappingUtils.isFavoriteMapping(MediaIdParser.parse(mediaId.toKey()))

    fun isRecent(userSelectable: UserSelectable): Boolean =
        UserSelectedEntityQueries.isRecent(application.database, userSelectable)

    fun setIsFavorite(userSelectable: UserSelectable, isFavorite: Boolean) {
        // Returns early when the wanted state already holds, so asking for the current state
        // writes and syncs nothing; this costs one isFavorite query before any write.
        if (isFavorite == isFavorite(userSelectable)) return
        if (isFavorite) {
            UserSelectedEntityQueries.createFavoriteAndSync(application, application.database, userSelectable)
        } else {
            // Reached only when the playable is currently a favourite, as the check above found.
            UserSelectedEntityQueries.deleteFavoriteAndSync(application, application.database, userSelectable)
        }
    }

    /** Returns the new state: true when now a favourite. */
    fun toggleFavorite(userSelectable: UserSelectable): Boolean =
        UserSelectedEntityQueries.toggleAsFavoriteAndSync(application, application.database, userSelectable)
}
