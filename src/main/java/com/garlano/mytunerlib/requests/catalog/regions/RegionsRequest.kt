package com.garlano.mytunerlib.requests.catalog.regions

import com.garlano.mytunerlib.core.config.entries.base.BaseEntry

/** The request of the custom raters' regions (RatingRepository.refreshCustomRaters). */
object RegionsRequest : BaseEntry()
