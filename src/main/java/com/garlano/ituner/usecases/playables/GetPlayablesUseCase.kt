package com.garlano.ituner.usecases.playables

/** The playables use case, under the name the preference screen uses. */
typealias GetPlayablesUseCase = PlayablesUseCase
