package com.garlano.mytunerlib.converters.common.json.types

/** Room type converters that TunesDatabase lists (no column of the built entities needs one). */
class CommonConverters
