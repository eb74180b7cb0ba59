package com.garlano.mytunerlib.services.platform.context.settings.store

/** The settings store the library reads its keys from (PreferenceStore is the one the code builds). */
interface PlaybackState
