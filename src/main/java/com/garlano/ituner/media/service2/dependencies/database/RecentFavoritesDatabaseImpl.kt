/*
 * Answers favorite and recent questions through UserSelectedEntityQueries, using the
 * application-wide dao session fetched from MyApplication on every call. Lookups pass only that
 * session. The toggle and the recent-creation calls also pass the stored context to the sync
 * variants of the queries.
 */
package com.garlano.ituner.media.service2.dependencies.database

import android.content.Context
import com.garlano.ituner.MyApplication
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries

class RecentFavoritesDatabaseImpl(private val context: Context, private val appCodename: String) : RecentFavoritesDatabase {
    
    /**
     * Nothing is cached here, so each call reads the current database state, including changes
     * made by toggleFavoriteSync.
     */
    override fun isFavorite(userSelectable: UserSelectable): Boolean {
        val myApplication = MyApplication.getInstance()
        return UserSelectedEntityQueries.isFavorite(myApplication.daoSession, userSelectable)
    }

    /**
     * Returns the result of the toggle-and-sync call: true when the item is now a favorite.
     */
    override fun toggleFavoriteSync(userSelectable: UserSelectable): Boolean {
        val myApplication = MyApplication.getInstance()
        return UserSelectedEntityQueries.toggleAsFavoriteAndSync(context,
                myApplication.daoSession,
                userSelectable)
    }

    /**
     * Like isFavorite, this is a direct read with no local state.
     */
    override fun isRecent(userSelectable: UserSelectable): Boolean {
        val myApplication = MyApplication.getInstance()
        return UserSelectedEntityQueries.isRecent(myApplication.daoSession, userSelectable)
    }

    override fun createRecent(userSelectable: UserSelectable) {
        val myApplication = MyApplication.getInstance()
        // Any result of the query is discarded, so callers learn nothing about whether a row was
        // created.
        UserSelectedEntityQueries.createRecentAndSync(context, myApplication.daoSession, userSelectable)
    }
}
