package com.garlano.mytunerlib.playback.session.auth.continuations

/** A submit mode that the supported modes do not hold (SyncManager.submit, processWithRetry). */
class UnsupportedModeException : Exception()
