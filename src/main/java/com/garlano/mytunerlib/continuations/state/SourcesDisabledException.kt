package com.garlano.mytunerlib.continuations.state

/** The main or the fallback source is switched off, so LazyComponents builds no session. */
class SourcesDisabledException : Exception()
