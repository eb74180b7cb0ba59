package com.garlano.mytunerlib.core.location.model

import com.garlano.mytunerlib.playback.state.LocationRequest2

/** EventLink's name for the location request that LocationClient takes. */
typealias LocationRequestSpec = LocationRequest2
