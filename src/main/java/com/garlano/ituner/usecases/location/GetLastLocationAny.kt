package com.garlano.ituner.usecases.location

import com.garlano.mytuner.dataprovider.db.objects.UserLocation

/** The user's last known location: the saved GPS fix, else the IP one; null when none is saved. */
object GetLastLocationAny {
    operator fun invoke(): UserLocation? = LocationUseCase.getCurrentLocation()
}
