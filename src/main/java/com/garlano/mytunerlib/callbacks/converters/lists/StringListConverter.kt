package com.garlano.mytunerlib.callbacks.converters.lists

/**
 * The list column of the playlist stamps: EntityDeleteOrUpdateAdapter writes the track numbers
 * joined with ","; NavigationDao reads them back with [fromString] as numbers, the form
 * ResultRepository matches a stamp's tracks against (PlaybackItem.sequence).
 */
object StringListConverter {
    /** The numbers of a stored list; a NULL or empty column gives an empty list. */
    @JvmStatic
    fun fromString(value: String?): ArrayList<Int> {
        val list = ArrayList<Int>()
        if (value.isNullOrEmpty()) return list
        for (part in value.split(",")) {
            list.add(part.trim().toInt())
        }
        return list
    }
}
