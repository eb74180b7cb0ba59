/*
 * Exposes static entry points callable from Java that delegate to the object returned by
 * changedCountry(), called anew on each request. The first four start a coroutine in GlobalScope
 * and return a Deferred the caller must await, while radioProgramming calls through synchronously.
 */
package com.garlano.mytunerlib

import android.app.Application
import android.content.Context
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

object TopsMenuNewSongs {

    @JvmStatic
    @JvmOverloads
    fun errorDescription(
            context: Context,
            appOpenedByReminder: Int,
            addProgramReminder: List<Int>,
            filterSelectedName: FilterSelectedName? = null
    ): Deferred<TopsMenuLocalArtists> =
            GlobalScope.async { changedCountry().errorDescription(context, appOpenedByReminder, addProgramReminder,
                    filterSelectedName = filterSelectedName) }

    @JvmStatic
    fun appOpenedByCalendarSubscription(context: Context): Deferred<String> =
            GlobalScope.async { changedCountry().appOpenedByCalendarSubscription(context) }

    @JvmStatic
    fun clickedEqualizer(context: Context): Deferred<Int> =
            GlobalScope.async { changedCountry().clickedEqualizer(context) }

    @JvmStatic
    fun clickedPlayStop(context: Context): Deferred<TopsMenuLocalArtists> =
            GlobalScope.async { changedCountry().clickedPlayStop(context) }

    @JvmStatic
    fun radioProgramming(application: Application) = changedCountry().radioProgramming(application)
}
