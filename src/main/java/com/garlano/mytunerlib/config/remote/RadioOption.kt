package com.garlano.mytunerlib.config.remote

/**
 * One option of the weighted radio config (SyncRepository.fetchWeightedRadio picks one by its
 * weight): the request key sent and the pattern whose named group is read from the answer.
 */
data class RadioOption(val id: Int, val weight: Int, val requestKey: String?, val pattern: String?)
