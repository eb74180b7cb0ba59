package com.garlano.ituner.location

/** The saved locations (GPS fix, IP fix), under the name the near-me screen uses. */
typealias MytunerLocationManager = LocationHelper
