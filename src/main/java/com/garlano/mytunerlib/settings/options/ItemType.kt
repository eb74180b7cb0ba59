package com.garlano.mytunerlib.settings.options

import com.garlano.mytunerlib.callbacks.catalog.states.BaseState

/** The state every TrackItem reports. */
class ItemType : BaseState()
