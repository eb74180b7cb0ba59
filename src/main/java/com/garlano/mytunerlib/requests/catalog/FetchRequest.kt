package com.garlano.mytunerlib.requests.catalog

import com.garlano.mytunerlib.core.config.entries.base.BaseEntry

/** The request of one page of a custom rater's entries (RatingRepository.fetchPage). */
class FetchRequest(val pageSize: Int, val pageIndex: Int, val key: String) : BaseEntry()
