package com.garlano.mytunerlib.model.entity

import com.garlano.mytunerlib.callbacks.TimedState

/** A locally kept record; a sync request leaves it out. */
abstract class LocalRecord : TimedState()
