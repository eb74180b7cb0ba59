package com.garlano.mytunerlib.model

/** A stored location as MediaRepository reads it: when it was taken (epoch ms). */
data class LocationRecord(val timestamp: Long)
