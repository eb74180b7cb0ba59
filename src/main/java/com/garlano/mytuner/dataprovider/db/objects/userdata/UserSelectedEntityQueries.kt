/*
 * Stores and reads the user's favorite and recent radios and podcasts in one greenDAO table. Each
 * row identifies an item by its id, a media type code and a list code (favorite or recent). The
 * public calls go through private create, delete and read helpers, which turn the enums into those
 * integer codes and back. Creating an entry also saves a podcast into the podcast table, and
 * removing entries drops that podcast row once no row in either list still points at it. Every
 * public write ends by broadcasting the same update event, and reads skip rows whose item can no
 * longer be loaded.
 */
package com.garlano.mytuner.dataprovider.db.objects.userdata

import android.content.Context
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession
import com.garlano.mytuner.dataprovider.db.greendao.GDAOUserSelectedEntity
import com.garlano.mytuner.dataprovider.db.greendao.GDAOUserSelectedEntityDao.Properties
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable
import com.garlano.mytuner.dataprovider.helpers.DateTimeHelpers
import com.garlano.mytuner.dataprovider.helpers.EventsHelper

object UserSelectedEntityQueries {
    // DB entries

    const val DB_TYPE_RADIO = 0
    /**
     * These stored codes must match parseMediaType and the toDB mappings, because changing a value
     * changes the meaning of rows already written.
     */
    private const val DB_TYPE_PODCAST = 1

    /**
     * Subtype codes split the table into the favorites list and the recent list, and only
     * favorites are sorted by n_ord.
     */
    private const val DB_SUBTYPE_FAVORITE = 0
    private const val DB_SUBTYPE_RECENT = 1

    // Exists

    private fun exists(session: DaoSession, selectableID: Long, selectableType: Int): Boolean =
        session.gdaoUserSelectedEntityDao.queryBuilder().apply {
            where(Properties.Id.eq(selectableID),
                Properties.Type.eq(selectableType))
        }.count() > 0L

    /**
     * Matches one exact list entry. The overload above matches the item in either list and is used
     * by the base-table cleanup.
     */
    private fun exists(session: DaoSession, id: Long, mediaType: UserSelectedEntity.MediaType, userType: UserSelectedEntity.UserType): Boolean {
        val mediaTypeDb = mediaType.toDB()
        val userTypeDb = userType.toDB()
        return session.gdaoUserSelectedEntityDao.queryBuilder().apply {
            where(Properties.Id.eq(id),
                Properties.Type.eq(mediaTypeDb),
                Properties.Subtype.eq(userTypeDb))
        }.count() > 0L
    }

    // Base table

    private fun addToBaseTable(session: DaoSession, selectable: UserSelectable) {
        // Only podcasts are saved to their own table here, so deleteFromBaseTable can remove them
        // later. Radios are left untouched.
        if (selectable is Podcast) {
            Podcast.Queries.insertOrReplace(session, selectable)
        }
    }

    // Create

    private fun create(context: Context, session: DaoSession, selectable: UserSelectable, userType: UserSelectedEntity.UserType, timestamp: Long, order: Int) {
        GDAOUserSelectedEntity().also {
            it.id = selectable.objectId
            it.type = selectable.selectedEntityType.toDB()
            it.subtype = userType.toDB()
            // A zero timestamp means now. For example, passing 0L stores the current time in
            // seconds.
            it.timestamp = if (timestamp != 0L) timestamp else DateTimeHelpers.getCurrentTimeInSeconds()
            it.n_ord = order
        }.also {
            session.insertOrReplace(it)
        }
        // Keeps the podcast row that readMediaItem needs when getAll rebuilds this entry.
        addToBaseTable(session, selectable)

        // Listeners get one event per create. createRecentAndSync can therefore fire it twice when
        // deleteOlder also removes an entry.
        EventsHelper.sendEvent(context, "com.garlano.mytuner.events.USER_SELECTED_UPDATE")
    }

    // Remove

    private fun delete(context: Context, session: DaoSession, id: Long, mediaType: UserSelectedEntity.MediaType, userType: UserSelectedEntity.UserType) {
        val mediaTypeDb = mediaType.toDB()
        val userTypeDb = userType.toDB()

        session.gdaoUserSelectedEntityDao.queryBuilder().apply {
            where(Properties.Id.eq(id),
                Properties.Type.eq(mediaTypeDb),
                Properties.Subtype.eq(userTypeDb))
        }.also {
            // Deletes in SQL without detaching cached entities, so GDAOUserSelectedEntity objects
            // that were already loaded stay in the session cache.
            it.buildDelete().executeDeleteWithoutDetachingEntities()
        }
        // This must run after the delete, because the podcast row is kept while any list still has
        // this id and type. For example, a podcast that is still in recents keeps its row when it
        // is unfavorited.
        deleteFromBaseTable(session, id, mediaTypeDb)

        EventsHelper.sendEvent(context, "com.garlano.mytuner.events.USER_SELECTED_UPDATE")
    }

    private fun deleteAll(context: Context, session: DaoSession, userType: UserSelectedEntity.UserType) {
        val userTypeDb = userType.toDB()

        // The rows are listed before the bulk delete because their ids and types are needed
        // afterwards to clean up podcast rows.
        val entries = session.gdaoUserSelectedEntityDao.queryBuilder().apply {
            where(Properties.Subtype.eq(userTypeDb))
        }.let { builder -> builder.list().also { builder.buildDelete().executeDeleteWithoutDetachingEntities() } }
        entries.forEach {
            deleteFromBaseTable(session, it.id, it.type)
        }

        EventsHelper.sendEvent(context, "com.garlano.mytuner.events.USER_SELECTED_UPDATE")
    }

    // Favorites

    private fun deleteFavorites(session: DaoSession, ids: List<Long>) {
        // Matches favorites whose id is in ids, of any media type. It sends no event, because
        // changeFavoritesAndSync broadcasts once after its transaction.
        val entries = session.gdaoUserSelectedEntityDao.queryBuilder().apply {
            where(Properties.Subtype.eq(DB_SUBTYPE_FAVORITE),
                Properties.Id.`in`(ids))
        }.let { builder -> builder.list().also { builder.buildDelete().executeDeleteWithoutDetachingEntities() } }
        entries.forEach {
            deleteFromBaseTable(session, it.id, it.type)
        }
    }

    // Base table

    internal fun deleteFromBaseTable(session: DaoSession, selectableID: Long, selectableType: Int) {
        // Nothing happens while any list still references the item. Type codes other than podcast,
        // including radio, are ignored.
        if (!exists(session, selectableID, selectableType)) {
            when (selectableType) {
                DB_TYPE_PODCAST -> Podcast.Queries.delete(session, selectableID)
            }
        }
    }

    // DB conversions

    internal fun UserSelectedEntity.MediaType.toDB(): Int = when(this) {
        UserSelectedEntity.MediaType.RADIO -> DB_TYPE_RADIO
        UserSelectedEntity.MediaType.PODCAST -> DB_TYPE_PODCAST
    }

    private fun UserSelectedEntity.UserType.toDB(): Int = when(this) {
        UserSelectedEntity.UserType.FAVORITE -> DB_SUBTYPE_FAVORITE
        UserSelectedEntity.UserType.RECENT -> DB_SUBTYPE_RECENT
    }

    // Delete older

    private fun deleteOlder(context: Context, session: DaoSession, mediaType: UserSelectedEntity.MediaType, userType: UserSelectedEntity.UserType, limit: Int) {
        // For recents the list comes back newest first, so last() is the oldest entry. Entries
        // whose item can't be loaded are not counted.
        getAll(session, userType, listOf(mediaType)).apply {
            if (this.size > limit) {
                // Only one entry is removed per call. For example, with limit 9 and 10 entries,
                // only the tenth is deleted.
                delete(context, session, this.last().selectable.objectId, mediaType, userType)
            }
        }
    }

    // Read

    private fun getAll(session: DaoSession, userType: UserSelectedEntity.UserType, mediaTypes: List<UserSelectedEntity.MediaType>): List<UserSelectedEntity> {
        val userTypeDb = userType.toDB()
        val mediaTypesDb = mediaTypes.map { it.toDB() }.toTypedArray()

        return session.gdaoUserSelectedEntityDao.queryBuilder().apply {
            where(Properties.Subtype.eq(userTypeDb))
            where(Properties.Type.`in`(*mediaTypesDb))
            // Favorites sort by n_ord descending first, so the highest order comes first and
            // timestamp breaks ties. Recents sort by timestamp alone.
            if (userTypeDb == DB_SUBTYPE_FAVORITE) {
                orderDesc(Properties.N_ord)
            }
            orderDesc(Properties.Timestamp)
        }.list().mapNotNull { it.toDomain(session, userType) }
    }

    /**
     * Returns the highest n_ord among favorites of every media type, or 0 when there are none or
     * the value is null. For example, orders 1, 2 and 5 give 5, so the next favorite gets 6.
     */
    private fun getFavoritesMaxOrder(session: DaoSession): Int =
            session.gdaoUserSelectedEntityDao.queryBuilder().apply {
                where(Properties.Subtype.eq(DB_SUBTYPE_FAVORITE))
                orderDesc(Properties.N_ord)
                limit(1)
            }.list().firstOrNull()?.n_ord ?: 0

    // Parse

    private fun parseMediaType(dbType: Int): UserSelectedEntity.MediaType = when (dbType) {
            DB_TYPE_RADIO -> UserSelectedEntity.MediaType.RADIO
            DB_TYPE_PODCAST -> UserSelectedEntity.MediaType.PODCAST
            else -> throw RuntimeException("Unsupported media type! (not radio nor podcast)")
        }

    // Helpers

    private fun readMediaItem(session: DaoSession, entityID: Long, mediaType: UserSelectedEntity.MediaType): UserSelectable? = when (mediaType) {
            UserSelectedEntity.MediaType.RADIO -> Radio.get(session, entityID)
            UserSelectedEntity.MediaType.PODCAST -> Podcast.Queries.get(session, entityID)
        }

    /**
     * A null n_ord becomes 0. The list type comes from the caller, not from the row's subtype.
     */
    private fun GDAOUserSelectedEntity.toDomain(session: DaoSession, userType: UserSelectedEntity.UserType): UserSelectedEntity? =
        parseMediaType(this.type).let { type ->
            readMediaItem(session, this.id, type)?.let { item ->
                UserSelectedEntity(item,
                    this.timestamp,
                    this.n_ord ?: 0,
                    userType)
            }
        }

    // Sync calls

    fun changeFavoritesAndSync(context: Context, session: DaoSession, deleteIds: List<Long>, newFavorites: List<UserSelectedEntity>) {
        // The deletes and inserts run in one transaction, so the favorites list is replaced as a
        // whole. The event is sent only after runInTx returns.
        session.runInTx {
            deleteFavorites(session, deleteIds)
            newFavorites.forEach {
                // Unlike create, this keeps the given timestamp as it is, even 0, and does not
                // save podcasts to their base table. A podcast favorite therefore shows in getAll
                // only if its podcast row already exists.
                GDAOUserSelectedEntity().also { entity ->
                    entity.id = it.selectable.objectId
                    entity.type = it.selectable.selectedEntityType.toDB()
                    entity.subtype = UserSelectedEntity.UserType.FAVORITE.toDB()
                    entity.timestamp = it.timestamp
                    entity.n_ord = it.order
                }.also { entity ->
                    session.gdaoUserSelectedEntityDao.insertOrReplace(entity)
                }
            }
        }

        EventsHelper.sendEvent(context, "com.garlano.mytuner.events.USER_SELECTED_UPDATE")
    }

    fun createFavoriteAndSync(context: Context, session: DaoSession, selectable: UserSelectable) {
        val timestamp = DateTimeHelpers.getCurrentTimeInSeconds()
        // A new favorite takes the next order number, so getAll's n_ord-descending sort puts it
        // first.
        val order = getFavoritesMaxOrder(session) + 1
        create(context, session, selectable, UserSelectedEntity.UserType.FAVORITE, timestamp, order)
    }

    fun createRecentAndSync(context: Context, session: DaoSession, selectable: UserSelectable) {
        val type = UserSelectedEntity.UserType.RECENT
        val timestamp = DateTimeHelpers.getCurrentTimeInSeconds()
        // Recents keep order 0 and are ranked by timestamp alone.
        create(context, session, selectable, type, timestamp, 0)

        // Drop the oldest recent entry of this media type once over the limit
        deleteOlder(context, session, selectable.selectedEntityType, type, 9)
    }

    /**
     * Also removes podcast rows that no list references any more.
     */
    fun deleteAllFavorites(context: Context, session: DaoSession) {
        deleteAll(context, session, UserSelectedEntity.UserType.FAVORITE)
    }

    fun deleteAllRecent(context: Context, session: DaoSession) {
        deleteAll(context, session, UserSelectedEntity.UserType.RECENT)
    }

    fun deleteFavoriteAndSync(context: Context, session: DaoSession, selectable: UserSelectable) {
        // The match is on id, media type and the favorite list, so the same item in recents is
        // kept.
        delete(context, session, selectable.objectId, selectable.selectedEntityType, UserSelectedEntity.UserType.FAVORITE)
    }

    fun deleteRecentAndSync(context: Context, session: DaoSession, selectable: UserSelectable) {
        delete(context, session, selectable.objectId, selectable.selectedEntityType, UserSelectedEntity.UserType.RECENT)
    }

    /**
     * The default includes every media type, and passing a subset filters by type code.
     */
    fun getAllFavorites(session: DaoSession, mediaTypes: List<UserSelectedEntity.MediaType> = UserSelectedEntity.MediaType.values().toList()): List<UserSelectedEntity> {
        return getAll(session, UserSelectedEntity.UserType.FAVORITE, mediaTypes)
    }

    fun getAllRecent(session: DaoSession, mediaTypes: List<UserSelectedEntity.MediaType> = UserSelectedEntity.MediaType.values().toList()): List<UserSelectedEntity> {
        return getAll(session, UserSelectedEntity.UserType.RECENT, mediaTypes)
    }

    /**
     * Only the single newest recent row is read. If its item can't be loaded, the result is null
     * even when older recents exist.
     */
    fun getFirstRecent(session: DaoSession, mediaTypes: List<UserSelectedEntity.MediaType> = UserSelectedEntity.MediaType.values().toList()): UserSelectedEntity? {
        val mediaTypesDb = mediaTypes.map { it.toDB() }.toTypedArray()

        return session.gdaoUserSelectedEntityDao.queryBuilder().apply {
            where(Properties.Subtype.eq(DB_SUBTYPE_RECENT))
            where(Properties.Type.`in`(*mediaTypesDb))
            orderDesc(Properties.Timestamp)
            limit(1)
        }.build().unique()?.toDomain(session, UserSelectedEntity.UserType.RECENT)
    }

    /**
     * A null selectable counts as not a favorite.
     */
    fun isFavorite(session: DaoSession, selectable: UserSelectable?): Boolean {
        return selectable?.let {
            exists(session, it.objectId, it.selectedEntityType, UserSelectedEntity.UserType.FAVORITE)
        } ?: false
    }

    fun isRecent(session: DaoSession, selectable: UserSelectable?): Boolean {
        return selectable?.let {
            exists(session, it.objectId, it.selectedEntityType, UserSelectedEntity.UserType.RECENT)
        } ?: false
    }

    /**
     * Returns the new state: true when the item was added and false when it was removed. Each
     * branch sends the update event.
     */
    fun toggleAsFavoriteAndSync(context: Context, session: DaoSession, selectable: UserSelectable): Boolean {
        return if (isFavorite(session, selectable)) {
            deleteFavoriteAndSync(context, session, selectable)
            false
        } else {
            createFavoriteAndSync(context, session, selectable)
            true
        }
    }
}
