package com.garlano.mytunerlib.model.key

/** The stored locale flag is set, so LazyComponents builds no provider. */
class ConsentRequiredException : Exception()
