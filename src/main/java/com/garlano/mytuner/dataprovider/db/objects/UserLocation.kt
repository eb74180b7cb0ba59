package com.garlano.mytuner.dataprovider.db.objects

/**
 * Where the user is, in degrees: the stations' subtitles (nearest city and frequency) and the
 * near-me lists are worked out from it.
 */
class UserLocation(val latitude: Double, val longitude: Double)
