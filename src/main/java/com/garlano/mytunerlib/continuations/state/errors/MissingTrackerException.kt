package com.garlano.mytunerlib.continuations.state.errors

/** The session's handler settings are off, so LazyComponents builds no loader. */
class MissingTrackerException : Exception()
