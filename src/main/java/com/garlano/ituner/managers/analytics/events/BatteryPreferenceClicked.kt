package com.garlano.ituner.managers.analytics.events

/** The battery preference was tapped while the app is restricted: the settings screen's BatteryRestrictedEvent under the tracker's name. */
typealias BatteryPreferenceClicked = BatteryRestrictedEvent
