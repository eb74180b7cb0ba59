package com.ixdatra

import android.content.Context
import androidx.work.WorkManager

// Returns null when WorkManager is not initialized or unavailable.
internal fun getWorkManager(context: Context): WorkManager? =
    try {
        WorkManager.getInstance(context)
    } catch (_: Throwable) {
        // Any Throwable maps to null, so callers must handle a missing instance.
        null
    }
