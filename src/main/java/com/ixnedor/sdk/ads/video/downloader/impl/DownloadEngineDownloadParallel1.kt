/*
 * Holds the suspended state of DownloadEngine.downloadParallel; a resume records the outcome,
 * flags label and calls downloadParallel again with this frame, passing null and zero for every
 * other argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixnedor.sdk.ads.video.downloader.impl

import java.io.IOException
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DownloadEngineDownloadParallel1(val engine: DownloadEngine, completion: ContinuationImpl) : ContinuationImpl(completion) {
    /**
     * savedLong, savedA and savedB keep values across a suspension of downloadParallel; what each
     * holds is decided by the engine.
     */
    var savedLong: Long = 0L
    var savedA: Any? = null
    var savedB: Any? = null
    var label: Int = 0
    var result: Any? = null

    @Throws(IOException::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // sign bit tells the engine that this frame is being resumed
        label = label or Int.MIN_VALUE
        return engine.downloadParallel(null, null, null, null, 0, 0, null, this)
    }
}
