package com.garlano.ituner.managers.analytics.events

/** The listening time passed ten hours: the coordinator's PlayedTenHoursEvent under the tracker's name. */
typealias ListenedOver10Hours = PlayedTenHoursEvent
