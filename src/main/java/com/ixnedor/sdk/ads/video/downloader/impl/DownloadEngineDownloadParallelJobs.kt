/*
 * Downloads one chunk of a parallel download as the body of one async job. It picks or opens the
 * HTTP connection for its chunk, then hands the file, chunk, connection, progress file, index and
 * flush size to DownloadEngine.downloadChunk. The body never suspends, so it runs to the end in a
 * single call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixnedor.sdk.ads.video.downloader.impl

import com.ixnedor.sdk.internal.DownloadChunk
import com.ixnedor.sdk.internal.ProgressFile
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class DownloadEngineDownloadParallelJobs(val index: Int, val chunk0Connection: HttpURLConnection, val engine: DownloadEngine, val url: URL, val chunk: DownloadChunk, val destFile: File, val progressFileForDownload: ProgressFile, val progressFlushBytes: Int, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return DownloadEngineDownloadParallelJobs(index, chunk0Connection, engine, url, chunk, destFile, progressFileForDownload, progressFlushBytes, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as DownloadEngineDownloadParallelJobs).invokeSuspend(Result.success(Unit))
    }

    /**
     * Only label 0 is valid; the body finishes in one pass, so no resume ever arrives with another
     * label.
     */
    public override fun invokeSuspend(o: Result<Any?>): Any {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Job 0 reuses the connection the caller already opened; other jobs open their own with
        // end minus one, so a chunk with start 1000 and end 2000 passes 1000 and 1999.
        val connection = if (index == 0) chunk0Connection else engine.openConnection(url, chunk.start, chunk.end - 1)
        // Runs blocking on the Dispatchers.IO thread this job was started on; an exception here
        // fails the job and reaches awaitAll.
        engine.downloadChunk(destFile, chunk, connection, progressFileForDownload, index, progressFlushBytes)
        return Unit
    }
}
