package com.garlano.mytunerlib.model.session

/** What a current session holds: the playback item its sync returned. */
typealias SessionSnapshot = com.garlano.mytunerlib.storage.dao.PlaybackItem
