/*
 * Sends a foreground report for the app's asset key on a background coroutine. startRecording
 * reads the key, calls flag.require() and launches the request. If any of these throw, it returns
 * false. If the launched request throws, the handler logs the error and resets the flag.
 * recordIfForeground starts recording only while the process is in the foreground.
 */
package com.ixdatra

import android.content.Context
import com.ixdatra.atomic.AtomicFlag
import com.ixdatra.lifecycle.ProcessLifecycle
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object ForegroundRecorder {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later launches still
     * run.
     */
    private val scopeLazy = lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
    private var flag = AtomicFlag()
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            IxdatraLog.d("Failed to record foreground event", exception)
            flag.reset()
        }
    }
    private val lazyScope by scopeLazy

    /**
     * Synchronized so that the key check, the flag check and the launch happen as a single step
     * for each caller.
     */
    @Synchronized
    fun startRecording(context: Context): Boolean = runCatching {
        val assetKey = Settings.requireAssetKey(context)
        flag.require()
        // launch returns at once, so the Boolean result only shows that the launch started, not
        // that sending succeeded.
        lazyScope.launch(exceptionHandler) {
            val request = ReportBuilder.buildReport(context, assetKey)
            ixdatraApi.sendForeground(request)
        }
    }.isSuccess

    fun recordIfForeground(context: Context): Boolean {
        if (!ProcessLifecycle.isForeground()) return false
        return startRecording(context)
    }

}
