package com.garlano.mytunerlib.error.setup.modules.missing

/** The session's player settings are off, so LazyComponents builds no player. */
class MissingAccountException : Exception()
