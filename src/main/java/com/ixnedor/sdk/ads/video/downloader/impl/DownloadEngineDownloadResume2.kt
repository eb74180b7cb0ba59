/*
 * Runs the resumed download body: for each indexed chunk it launches an async job on
 * Dispatchers.IO in the captured scope, then waits for all of them. create copies the arguments
 * and stores the scope, invoke starts the fresh instance, and invokeSuspend goes from label 0
 * (launch and await) to label 1 (deliver the result). Any job failure is rethrown through
 * awaitAll.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixnedor.sdk.ads.video.downloader.impl

import com.ixnedor.sdk.internal.ProgressFile
import com.ixnedor.sdk.internal.ResumeChunk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.io.File
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class DownloadEngineDownloadResume2(val incompleteIndexed: List<Pair<Int, ResumeChunk>>, val engine: DownloadEngine, val url: URL, val progressFile: ProgressFile, val destFile: File, val progressFlushBytes: Int, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Receiver scope set by create; all jobs are launched as async in it.
     */
    private var capturedScope: Any? = null
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val c = DownloadEngineDownloadResume2(incompleteIndexed, engine, url, progressFile, destFile, progressFlushBytes, completion as Continuation<Any?>)
        c.capturedScope = value
        return c
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as DownloadEngineDownloadResume2).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(o: Result<Any?>): Any? {
        when (label) {
            0 -> {
                val scope: CoroutineScope = capturedScope as CoroutineScope
                // The index comes from the pair, not from list position, so pairs (1, a) and (3,
                // b) give jobs indexes 1 and 3.
                val jobs: List<Deferred<Unit>> = incompleteIndexed.map { (i, c) ->
                    @Suppress("UNCHECKED_CAST")
                    scope.async(Dispatchers.IO, block = DownloadEngineDownloadResumeJobs(c, engine, url, progressFile, destFile, i, progressFlushBytes, null) as suspend CoroutineScope.() -> Unit)
                }
                // Set before awaiting so a resume goes to branch 1 rather than launching the jobs
                // twice.
                label = 1
                // awaitAll completes with all results or the first exception thrown by any job.
                val result = suspend { jobs.awaitAll() }.startCoroutineUninterceptedOrReturn(this)
                // The suspension marker goes up to the caller; an immediate result is returned as
                // is.
                if (result === COROUTINE_SUSPENDED) return result
                return result
            }
            // On resume, getOrThrow returns the awaited list or rethrows the failure.
            1 -> return o.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
