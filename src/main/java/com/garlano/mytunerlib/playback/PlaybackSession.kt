package com.garlano.mytunerlib.playback

/** The session SyncManager's current session: the outcome its start last reported (a Success with the item). */
typealias PlaybackSession = com.garlano.mytunerlib.core.Result2
