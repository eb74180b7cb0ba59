package com.garlano.mytuner.dataprovider.db.objects

/** The name the media service gives [UserLocation] when it asks a playable for its subtitle. */
typealias Coordinates = UserLocation
