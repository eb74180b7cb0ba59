/*
 * Runs the parallel download body: from the scope it is started in, it launches one async job per
 * chunk on Dispatchers.IO, then waits for all of them. create copies the captured arguments into a
 * fresh instance holding the scope, invoke starts it, and invokeSuspend moves from label 0 (launch
 * and await) to label 1 (deliver the await result). A failure in any chunk job surfaces here
 * through awaitAll.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixnedor.sdk.ads.video.downloader.impl

import com.ixnedor.sdk.internal.DownloadChunk
import com.ixnedor.sdk.internal.ProgressFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class DownloadEngineDownloadParallel3(val chunks: List<DownloadChunk>, val chunk0Connection: HttpURLConnection, val engine: DownloadEngine, val url: URL, val destFile: File, val progressFileForDownload: ProgressFile, val progressFlushBytes: Int, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Receiver scope set by create; the jobs are started with async in this scope.
     */
    private var capturedScope: Any? = null
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val c = DownloadEngineDownloadParallel3(chunks, chunk0Connection, engine, url, destFile, progressFileForDownload, progressFlushBytes, completion as Continuation<Any?>)
        c.capturedScope = value
        return c
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as DownloadEngineDownloadParallel3).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(o: Result<Any?>): Any? {
        when (label) {
            0 -> {
                val scope: CoroutineScope = capturedScope as CoroutineScope
                // mapIndexed gives each job its position i, which decides below whether it reuses
                // chunk0Connection.
                val jobs: List<Deferred<Unit>> = chunks.mapIndexed { i, chunk ->
                    @Suppress("UNCHECKED_CAST")
                    scope.async(Dispatchers.IO, block = DownloadEngineDownloadParallelJobs(i, chunk0Connection, engine, url, chunk, destFile, progressFileForDownload, progressFlushBytes, null) as suspend CoroutineScope.() -> Unit)
                }
                // Set before the await starts so a later resume lands in branch 1 instead of
                // launching the jobs again.
                label = 1
                // awaitAll finishes with the list of job results, or with the first exception any
                // job threw.
                val result = suspend { jobs.awaitAll() }.startCoroutineUninterceptedOrReturn(this)
                // The suspension marker is handed up so the caller suspends; a result ready at
                // once is returned directly.
                if (result === COROUTINE_SUSPENDED) return result
                return result
            }
            // After resumption, getOrThrow either returns the awaited list or rethrows the job
            // failure.
            1 -> return o.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
