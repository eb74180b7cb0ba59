// Stand-in for the tops menu SDK's core, which the facade TopsMenuNewSongs reaches through
// changedCountry(): the SDK itself (its packages f, u and z that AddEventReminder imports) is not in
// the source and is not served. A plain stand-in that lets the app start and stop it: it keeps
// whether the SDK runs, with the mode and placements it was started with, and reports each start
// to the listener as AddEventReminder does. It collects and sends nothing.
package com.garlano.mytunerlib

import android.app.Application
import android.content.Context
import java.util.UUID

internal object TopsMenuCore {
    @Volatile var running = false
        private set
    @Volatile var mode = 0
        private set
    @Volatile var placements: List<Int> = emptyList()
        private set

    /** Starts the SDK in [mode] for [placements]; the listener gets the same result. */
    fun errorDescription(context: Context, mode: Int, placements: List<Int>,
                         filterSelectedName: FilterSelectedName? = null): TopsMenuLocalArtists {
        this.mode = mode
        this.placements = placements.toList()
        running = true
        filterSelectedName?.remindersChannel(EmptyItemListTv.ARTIST_DISPLAY_NAME)
        return EmptyItemListTv.ARTIST_DISPLAY_NAME
    }

    /** Stops the SDK; the mode it ran in, 0 when it was not running. */
    fun clickedEqualizer(context: Context): Int {
        val was = if (running) mode else 0
        running = false
        return was
    }

    /** The SDK's id of this installation, made on first use and kept in its preferences. */
    fun appOpenedByCalendarSubscription(context: Context): String {
        val prefs = context.getSharedPreferences("tops_menu_sdk", Context.MODE_PRIVATE)
        return prefs.getString("installation_id", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("installation_id", it).apply() }
    }

    /** Whether the SDK runs: started, or not started. */
    fun clickedPlayStop(context: Context): TopsMenuLocalArtists =
        if (running) EmptyItemListTv.ARTIST_DISPLAY_NAME else EmptyItemListTv.COMMAND_ON_DISCONNECTED

    /** Attaches the SDK to the application; the stand-in has nothing to attach. */
    fun radioProgramming(application: Application) {
    }
}

internal fun changedCountry(): TopsMenuCore = TopsMenuCore
