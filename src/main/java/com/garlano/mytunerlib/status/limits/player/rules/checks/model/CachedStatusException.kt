package com.garlano.mytunerlib.status.limits.player.rules.checks.model

/** A submit found the cached status, so the items were not sent (SyncManager.processWithRetry). */
class CachedStatusException : Exception()
