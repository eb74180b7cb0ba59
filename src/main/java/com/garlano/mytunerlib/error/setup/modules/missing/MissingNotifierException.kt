package com.garlano.mytunerlib.error.setup.modules.missing

/** The session's account options are off, so LazyComponents builds no notifier. */
class MissingNotifierException : Exception()
