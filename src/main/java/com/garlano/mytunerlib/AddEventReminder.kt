package com.garlano.mytunerlib

import android.app.Activity
import android.content.Context
import com.garlano.mytunerlib.f.J6
import com.garlano.mytunerlib.f.L6
import com.garlano.mytunerlib.f.n.d6
import com.garlano.mytunerlib.u.I
import com.garlano.mytunerlib.u.z.G
import com.garlano.mytunerlib.z.bh

class AddEventReminder(
    private var filterSelectedName: FilterSelectedName? = null,
    private var commandPlayAlarm: CommandPlayAlarm? = null,
    private var lastReminderTimestamp: LastReminderTimestamp? = null
) {
    /**
     * Sets the [CommandPlayAlarm] used when resolving the country preferences from an activity.
     */
    fun appSongEvents(commandPlayAlarm: CommandPlayAlarm) : AddEventReminder {
        this.commandPlayAlarm = commandPlayAlarm
        return this
    }

    /**
     * Sets the [FilterSelectedName] that receives the result of [errorDescription].
     */
    fun appSongEvents(filterSelectedName: FilterSelectedName): AddEventReminder {
        this.filterSelectedName = filterSelectedName
        return this
    }

    /**
     * Sets the [LastReminderTimestamp] required by [errorDescription].
     */
    fun appSongEvents(lastReminderTimestamp: LastReminderTimestamp): AddEventReminder {
        this.lastReminderTimestamp = lastReminderTimestamp
        return this
    }

    /**
     * Always returns ARTIST_DISPLAY_NAME after queuing both d6.B.B calls.
     */
    suspend fun clickedEqualizer(context: Context):Any {
        d6.B.B(I(filterSelectedName))
        d6.B.B(L6(context))
        return EmptyItemListTv.ARTIST_DISPLAY_NAME
    }

    /**
     * @param activity it is used in order to get the country preferences
     */
    suspend fun errorDescription(activity: Activity) {
        // The activity is used only to resolve preferences; the reminder itself uses the
        // application context.
        errorDescription(activity.applicationContext, searchByCountry(commandPlayAlarm, activity))
    }

    /**
     * @param context any non-ui related context
     * @param preferences the country preferences passed on with the reminder
     */
    suspend fun errorDescription(context: Context, preferences: CountryPreferences) : Any {
        // Without a LastReminderTimestamp nothing is queued; the listener and the caller get
        // COMMAND_ON_DISCONNECTED.
        if (lastReminderTimestamp == null) {
            filterSelectedName?.remindersChannel(EmptyItemListTv.COMMAND_ON_DISCONNECTED)
            return EmptyItemListTv.COMMAND_ON_DISCONNECTED
        }

        // When bh.Q() is true the reminder is skipped and PLAYING_IN_BACKGROUND is reported
        // instead.
        if (bh.Q()) {
            filterSelectedName?.remindersChannel(EmptyItemListTv.PLAYING_IN_BACKGROUND)
            return EmptyItemListTv.PLAYING_IN_BACKGROUND
        }

        // The non-null assertion holds because the null case returned above; the value is not
        // re-read later.
        d6.B.B(I(filterSelectedName), G(lastReminderTimestamp!!), preferences.countryPreferences)
        d6.B.B(J6(context.applicationContext))
        // The listener receives the same value that is returned, so either can be used to learn
        // the outcome.
        filterSelectedName?.remindersChannel(EmptyItemListTv.ARTIST_DISPLAY_NAME)
        return EmptyItemListTv.ARTIST_DISPLAY_NAME
    }

    /**
     * @param context any non-ui related context
     */
    suspend fun errorDescription(context: Context) {
        // With neither a CommandPlayAlarm nor an activity, searchByCountry supplies the
        // preferences.
        errorDescription(context, searchByCountry(null, null))
    }
}
