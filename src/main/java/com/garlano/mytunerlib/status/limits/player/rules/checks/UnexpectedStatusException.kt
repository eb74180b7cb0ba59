package com.garlano.mytunerlib.status.limits.player.rules.checks

/** An item of the finishing kind came with the plain status, which has no item (SyncManager.computeState). */
class UnexpectedStatusException : Exception()
