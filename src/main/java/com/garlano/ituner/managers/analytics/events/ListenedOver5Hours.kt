package com.garlano.ituner.managers.analytics.events

/** The listening time passed five hours: the coordinator's PlayedFiveHoursEvent under the tracker's name. */
typealias ListenedOver5Hours = PlayedFiveHoursEvent
