package com.garlano.mytunerlib.catalog.converters.room

/** Room type converters that TunesDatabase lists (no column of the built entities needs one). */
class CatalogConverters
