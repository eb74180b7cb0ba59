package com.garlano.mytunerlib.database

/**
 * One page of a custom rater's entries (RatingRepository.fetchPage): the entries' countries, the
 * page's index and the total number of entries the rater has.
 */
data class PageResult(val items: List<String>, val index: Int, val total: Int)
