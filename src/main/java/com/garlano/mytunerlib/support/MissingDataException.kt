package com.garlano.mytunerlib.support

/** The decoded provider map holds no entries (SyncManager.checkExpiry fails with it). */
class MissingDataException : Exception()
