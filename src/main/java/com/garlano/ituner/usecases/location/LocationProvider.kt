package com.garlano.ituner.usecases.location

/** The user's location use case, under the name the preference screen uses. */
typealias LocationProvider = LocationUseCase
