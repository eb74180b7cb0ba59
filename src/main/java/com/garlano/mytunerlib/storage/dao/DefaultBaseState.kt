package com.garlano.mytunerlib.storage.dao

import com.garlano.mytunerlib.callbacks.catalog.states.BaseState

/** The state every PlaybackItem reports. */
class DefaultBaseState : BaseState()
