package com.garlano.mytunerlib.playback.continuations

/** The session's limits are off, so LazyComponents builds no bundle. */
class MissingEngineException : Exception()
