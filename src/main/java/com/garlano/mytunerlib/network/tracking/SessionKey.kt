package com.garlano.mytunerlib.network.tracking

import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.mytunerlib.callbacks.catalog.states.BaseState

/** The kind of the session records, which stay stored after a sync sends them. */
abstract class SessionKey : BaseState()
