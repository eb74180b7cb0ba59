package com.pelmelix.m2sdk.business.models

/**
 * One barometric reading: the pressure value and the wall-clock time it was taken, in ms.
 */
internal data class BaroEntry(val value: Float, val timestamp: Long)
