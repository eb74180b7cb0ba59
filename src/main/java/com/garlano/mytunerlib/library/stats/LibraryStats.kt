package com.garlano.mytunerlib.library.stats

import com.garlano.mytunerlib.callbacks.TimedState

/** Stored library statistics; a sync request leaves them out. */
abstract class LibraryStats : TimedState()
