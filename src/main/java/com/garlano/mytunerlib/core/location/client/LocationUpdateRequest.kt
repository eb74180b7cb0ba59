package com.garlano.mytunerlib.core.location.client

import com.garlano.mytunerlib.playback.state.LocationRequest2

/** LocationFetcher's name for the request that LocationClient takes (interval, distance, priority, ...). */
typealias LocationUpdateRequest = LocationRequest2
