package com.garlano.mytunerlib.error

/** The holder that LazyComponents loaded has no cached status source. */
class MissingSourceException : Exception()
