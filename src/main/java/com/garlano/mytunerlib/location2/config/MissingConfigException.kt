package com.garlano.mytunerlib.location2.config

/** The session's option limits are off, so LazyComponents builds no service. */
class MissingConfigException : Exception()
