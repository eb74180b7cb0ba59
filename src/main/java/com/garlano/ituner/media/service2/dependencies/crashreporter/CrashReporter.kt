package com.garlano.ituner.media.service2.dependencies.crashreporter

import com.garlano.mytuner.dataprovider.db.objects.Playable

/** Reports non-fatal errors and tags crash reports with the playable that is playing. */
interface CrashReporter {
    fun reportNonFatal(throwable: Throwable)

    fun setPlayable(playable: Playable?)
}
