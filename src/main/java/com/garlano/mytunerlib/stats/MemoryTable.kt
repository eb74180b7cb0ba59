package com.garlano.mytunerlib.stats

import com.garlano.mytunerlib.callbacks.catalog.states.BaseState

/** The key of the events that are kept in memory only: the repository stores none of them. */
abstract class MemoryTable : BaseState()
