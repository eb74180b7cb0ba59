/*
 * Callbacks for a speed test run: phase changes, download and upload speed with progress, and the
 * final result.
 */
package sdk.network.data.remote.speedtest

import sdk.data.model.test.SpeedTestResult

interface SpeedTestListener {
    fun onPhaseChanged(phase: SpeedTestPhase)
    fun onDownloadProgress(speedBps: Long, progress: Float)
    fun onUploadProgress(speedBps: Long, progress: Float)
    fun onTestFinished(result: SpeedTestResult)
}
