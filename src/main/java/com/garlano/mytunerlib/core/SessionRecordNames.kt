package com.garlano.mytunerlib.core

// The names the sync code gives the two outcomes of a request (a SessionInfo): the failed one,
// whose error is FatalError.listener, and the answered one, whose body is
// InAppPurchaseEntry.sessionStartTime.
typealias ErrorState = FatalError
typealias SyncFailure = FatalError
typealias KeyedRecord = InAppPurchaseEntry
