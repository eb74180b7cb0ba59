package com.garlano.mytunerlib.kinds

import com.garlano.mytunerlib.callbacks.catalog.states.BaseState

/** The state shared by the records of one table. */
abstract class AbstractRecord : BaseState()
