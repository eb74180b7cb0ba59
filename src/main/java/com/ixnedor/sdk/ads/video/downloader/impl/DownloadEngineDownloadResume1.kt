/*
 * Holds the suspended state of DownloadEngine.downloadResume; a resume records the outcome, flags
 * label and calls downloadResume again with this frame, passing null and zero elsewhere.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixnedor.sdk.ads.video.downloader.impl

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DownloadEngineDownloadResume1(val engine: DownloadEngine, completion: ContinuationImpl) : ContinuationImpl(completion) {
    /**
     * savedLong and savedA keep values across a suspension of downloadResume; their meaning is set
     * by the engine.
     */
    var savedLong: Long = 0L
    var savedA: Any? = null
    var label: Int = 0
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // sign bit tells the engine that this frame is being resumed
        label = label or Int.MIN_VALUE
        return engine.downloadResume(null, null, null, 0, this)
    }
}
