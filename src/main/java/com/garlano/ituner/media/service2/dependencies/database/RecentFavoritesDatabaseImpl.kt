package com.garlano.ituner.media.service2.dependencies.database

import android.content.Context
import com.garlano.ituner.MyApplication
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable
import com.garlano.mytuner.dataprovider.db.objects.UserSelectedEntity

/**
 * Each call fetches the application's DAO session rather than holding one, so the shared session
 * is always used.
 */
class RecentFavoritesDatabaseImpl(private val context: Context, private val appCodename: String) : RecentFavoritesDatabase {
    
    override fun isFavorite(userSelectable: UserSelectable): Boolean {
        val myApplication = MyApplication.getInstance()
        return UserSelectedEntity.isFavorite(myApplication.daoSession, userSelectable)
    }

    /**
     * Returns the result of the toggle-and-sync call; appCodename is passed through so the sync is
     * tagged for this app.
     */
    override fun toggleFavoriteSync(userSelectable: UserSelectable): Boolean {
        val myApplication = MyApplication.getInstance()
        return UserSelectedEntity.toggleAsFavoriteAndSync(context,
                myApplication.daoSession,
                appCodename,
                userSelectable)
    }

    override fun isRecent(userSelectable: UserSelectable): Boolean {
        val myApplication = MyApplication.getInstance()
        return UserSelectedEntity.isRecent(myApplication.daoSession, userSelectable)
    }

    override fun createRecent(userSelectable: UserSelectable) {
        val myApplication = MyApplication.getInstance()
        UserSelectedEntity.createRecent(context, myApplication.daoSession, userSelectable)
    }
}
