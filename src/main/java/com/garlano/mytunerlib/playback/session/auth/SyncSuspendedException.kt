package com.garlano.mytunerlib.playback.session.auth

/** Sync is suspended by the stored flag until a refresh or submit clears it (SyncManager.syncLocked). */
class SyncSuspendedException : Exception()
