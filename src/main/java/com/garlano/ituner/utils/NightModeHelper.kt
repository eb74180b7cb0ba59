package com.garlano.ituner.utils

/** The night mode setting's helper, under the name the preference screen uses. */
typealias NightModeHelper = NightModeUtils
