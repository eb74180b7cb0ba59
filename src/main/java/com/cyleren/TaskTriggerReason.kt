package com.cyleren

/** The readable name callers use for [v7]. */
typealias TaskTriggerReason = v7
