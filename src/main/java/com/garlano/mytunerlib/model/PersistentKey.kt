package com.garlano.mytunerlib.model

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState

/** The kinds of record that stay stored after their entries are sent (SyncRepository.updateEventTimestamps). */
abstract class PersistentKey : BaseState()
