package com.garlano.mytunerlib.model.track

import com.garlano.mytunerlib.callbacks.catalog.states.BaseState

/** The state every TrackRecord reports. */
class TrackRecordType : BaseState()
