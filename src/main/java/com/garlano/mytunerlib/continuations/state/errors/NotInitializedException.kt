package com.garlano.mytunerlib.continuations.state.errors

/** LazyComponents has no bundle yet (initBundle has not stored one). */
class NotInitializedException : Exception()
