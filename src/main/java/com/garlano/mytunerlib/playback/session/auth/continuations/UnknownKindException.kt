package com.garlano.mytunerlib.playback.session.auth.continuations

/** An item kind outside 0..3 (SyncManager.computeState, processWithRetry). */
class UnknownKindException : Exception()
