package com.garlano.ituner.managers.analytics.events

/** The alarm was switched on: the settings screen's AlarmEnabledEvent under the tracker's name. */
typealias UsedAlarm = AlarmEnabledEvent
