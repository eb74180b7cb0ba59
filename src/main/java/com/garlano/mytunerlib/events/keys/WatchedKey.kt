package com.garlano.mytunerlib.events.keys

import com.garlano.mytunerlib.model2.ScanType

/** The scan types under the name androidx.activity.compose.a builds its list with. */
typealias WatchedKey = ScanType
