package com.garlano.mytunerlib.error.setup.modules.missing

/** The session's policy is off, so LazyComponents loads no result holder. */
class MissingPlayerException : Exception()
