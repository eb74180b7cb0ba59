package com.garlano.mytunerlib.data.config

/** The player limits are off, so LazyComponents builds no provider. */
class MissingServiceException : Exception()
