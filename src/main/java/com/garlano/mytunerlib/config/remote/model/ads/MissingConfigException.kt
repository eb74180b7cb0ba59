package com.garlano.mytunerlib.config.remote.model.ads

/** The ad limits answer held no limits (SyncRepository.fetchAdLimits fails with it). */
class MissingConfigException : Exception()
