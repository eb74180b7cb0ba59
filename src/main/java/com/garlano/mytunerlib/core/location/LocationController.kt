package com.garlano.mytunerlib.core.location

import com.garlano.mytunerlib.location.LocationFetcher

/** EventLink's name for the location fetcher (fused client, OS source, provider choice). */
typealias LocationController = LocationFetcher
