package com.garlano.mytunerlib.playback.session.auth

/** The sync start found no service hub to start the tracker on (SyncManager.start). */
class ServiceUnavailableException : Exception()
