package com.garlano.mytunerlib

/**
 * Receives the outcome of starting the tops menu SDK (AddEventReminder, TopsMenuNewSongs); the
 * same value is returned to the caller.
 */
fun interface FilterSelectedName {
    fun remindersChannel(result: EmptyItemListTv)
}
