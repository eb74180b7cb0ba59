package com.garlano.mytunerlib.callbacks.converters.lists

/**
 * The navigation table's list column read back (NavigationDao): the stored text split at its commas,
 * as EntityDeleteOrUpdateAdapter joins it; a NULL column gives an empty list.
 */
object StringListConverter {
    @JvmStatic
    fun fromString(value: String?): ArrayList<String> =
        if (value.isNullOrEmpty()) ArrayList() else ArrayList(value.split(","))
}
