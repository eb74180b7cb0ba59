package com.garlano.mytunerlib.core.converters.room

/** Room type converters that TunesDatabase lists (no column of the built entities needs one). */
class CoreConverters
