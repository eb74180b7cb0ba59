package com.garlano.mytunerlib.model.entity

import com.garlano.mytunerlib.callbacks.TimedState

/** A locally kept state; a sync request leaves it out. */
abstract class LocalState : TimedState()
