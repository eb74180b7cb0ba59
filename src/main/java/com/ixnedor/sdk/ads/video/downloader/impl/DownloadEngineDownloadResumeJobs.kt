/*
 * Continues one partially downloaded chunk as the body of an async job. It works out the remaining
 * byte range from the chunk's start and downloaded count, opens a connection for that range with
 * the progress file's etag, and passes a DownloadChunk rebuilt with the same start, end and
 * downloaded count to DownloadEngine.downloadChunk. The body does not suspend, so one call runs it
 * to the end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixnedor.sdk.ads.video.downloader.impl

import com.ixnedor.sdk.internal.DownloadChunk
import com.ixnedor.sdk.internal.ProgressFile
import com.ixnedor.sdk.internal.ResumeChunk
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class DownloadEngineDownloadResumeJobs(val chunk: ResumeChunk, val engine: DownloadEngine, val url: URL, val progressFile: ProgressFile, val destFile: File, val index: Int, val progressFlushBytes: Int, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return DownloadEngineDownloadResumeJobs(chunk, engine, url, progressFile, destFile, index, progressFlushBytes, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as DownloadEngineDownloadResumeJobs).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(o: Result<Any?>): Any {
        // Only label 0 is valid, since the body finishes without suspending.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Skips bytes already on disk: start 1000 with 400 downloaded gives 1400.
        val start = chunk.start + chunk.downloaded
        // With end 2000, 1999 is passed, so the request above covers 1400 through 1999.
        val end = chunk.end - 1
        // The etag from the progress file goes with the ranged request.
        val connection = engine.openConnection(url, start, end, progressFile.etag)
        // Keeps the original start and the downloaded count, so downloadChunk gets the chunk's
        // full bounds plus how much is already done.
        val resumeDownloadChunk = DownloadChunk(chunk.start, chunk.end, chunk.downloaded)
        engine.downloadChunk(destFile, resumeDownloadChunk, connection, progressFile, index, progressFlushBytes)
        return Unit
    }
}
