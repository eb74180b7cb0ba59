package com.tordato.countryradios.screens.world.filterlist

import androidx.appcompat.app.h0
import androidx.lifecycle.ViewModel
import androidx.lifecycle.b1
import androidx.lifecycle.MutableLiveData
import com.garlano.ituner.repositories.UserDataSorter
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioDao
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioGenre
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioGenreDao
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytunerlib.background.BackgroundTask
import kotlinx.coroutines.e0

/**
 * The world filter list's radios: [state] carries LoadingState, then Success with the list or
 * Failure (BackgroundTask branch 3 posts them).
 */
class FilterListViewModel(@JvmField val repository: h0) : ViewModel() {
    @JvmField
    val state = MutableLiveData<Any?>()

    /** Loads the radios of the country and genre given (either may be null). */
    fun load(countryId: Long?, genreId: Long?) {
        e0.D(b1.f(this), kotlinx.coroutines.scheduling.d.c, null, BackgroundTask(this, countryId, genreId, 3), 2)
    }
}

/**
 * The world filter list's radios (h0.w as BackgroundTask calls it): the visible radios of the
 * country, of the genre too when one is given, in catalogue order.
 */
fun h0.Companion.w(countryId: Long?, genreId: Long?): List<Radio> {
    val query = UserDataSorter.getDaoSession().getGDAORadioDao().queryBuilder()
    if (countryId != null) {
        query.where(GDAORadioDao.Properties.Country.eq(countryId))
    }
    query.where(GDAORadioDao.Properties.Hidden.eq(false))
    if (genreId != null) {
        query.join(GDAORadioDao.Properties.Id, GDAORadioGenre::class.java, GDAORadioGenreDao.Properties.Radio)
            .where(GDAORadioGenreDao.Properties.Genre.eq(genreId))
    }
    query.orderAsc(GDAORadioDao.Properties.Ord)
    return query.list().map { Radio(it, null) }
}
