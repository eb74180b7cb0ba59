package com.garlano.mytunerlib.playback.continuations

/** The session's sync manager under the package name its Kotlin callers import it from. */
typealias SyncManager = com.garlano.mytunerlib.playback.session.auth.continuations.SyncManager
