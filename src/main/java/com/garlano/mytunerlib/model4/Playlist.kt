/*
 * Pairs a playlist name with an untyped ArrayList of its tracks.
 */
package com.garlano.mytunerlib.model4

import com.garlano.mytunerlib.cache2.Defaults
import java.util.ArrayList

data class Playlist(val name: String, val tracks: ArrayList<*>) : Defaults()
