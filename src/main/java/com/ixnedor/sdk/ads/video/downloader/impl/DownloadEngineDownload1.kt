/*
 * Holds the suspended state of DownloadEngine.download; each resume stores the outcome, sets the
 * resume flag in label and calls download again with null and zero arguments and this frame as
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixnedor.sdk.ads.video.downloader.impl

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DownloadEngineDownload1(val engine: DownloadEngine, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var label: Int = 0
    /**
     * Outcome passed to the latest resume, kept here for download to read back.
     */
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // sign bit tells the engine that this frame is being resumed
        label = label or Int.MIN_VALUE
        return engine.download(null, null, null, null, 0, null, null, null, this)
    }
}
