/*
 * Runs a refresh loop that fetches the remote configuration service and then the enabled config
 * services, each as an async child of the loop, and waits for each batch to finish. After a round
 * it resets the services and reports the stored status to the listener on the callback dispatcher.
 * It then waits until the smallest enabled positive refresh interval passes or a signal arrives on
 * the shared flow, and repeats while the loop is active.
 */
package p.haeg.ads

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Central dispatcher that loads and refreshes all [ConfigService] instances and
 * the remote configuration service on a configurable schedule.
 */
internal object ServiceConfigManager {

    /**
     * With no replay, a signal emitted while no round is waiting on first() is dropped, so signals
     * sent during a download round are lost.
     */
    private val signalFlow: MutableSharedFlow<Unit> = MutableSharedFlow(replay = 0)
    fun getSignalFlow(): MutableSharedFlow<Unit> = signalFlow

    /**
     * downloadJob holds the running refresh loop; periodicJob holds only the wait between rounds
     * of that loop.
     */
    private var downloadJob: Job? = null
    private var periodicJob: Job? = null
    fun getPeriodicJob(): Job? = periodicJob

    /**
     * Reported to the listener after each round; it starts as SUCCESS and is set to
     * SUCCESS_PERIODIC after each round.
     */
    private var status: DownloadStatus = DownloadStatus.SUCCESS

    private fun cancelDownloadJob() {
        downloadJob?.cancel()
    }

    fun setStatus(newStatus: DownloadStatus) {
        status = newStatus
    }

    private fun getStatus(): DownloadStatus {
        return status
    }

    private fun setPeriodicJob(job: Job?) {
        periodicJob = job
    }

    /**
     * Emits from a new coroutine so callers need not suspend.
     */
    fun emitRefreshSignal() {
        AppCoroutines.scope().launch {
            signalFlow.emit(Unit)
        }
    }

    /**
     * Example: enabled intervals 60000 and 0 plus a disabled 30000 give 60000; with no enabled
     * positive interval the result is 0.
     */
    fun minRefreshInterval(services: Array<out ConfigService>): Long =
        services
            .mapNotNull { service ->
                val interval = service.refreshInterval()
                if (service.enabled() && interval > 0) interval else null
            }
            .minOrNull() ?: 0L

    fun computeRefreshInterval(
        services: Array<out ConfigService>
    ): Long = minRefreshInterval(services)


    suspend fun loadServices(
        scope: CoroutineScope,
        configServiceList: Array<out ConfigService>,
        initResultListener: InitResultListener
    ): List<Deferred<Unit>> = startServiceJobs(scope, configServiceList, initResultListener)


    private suspend fun startServiceJobs(
        scope: CoroutineScope,
        configServiceList: Array<out ConfigService>,
        initResultListener: InitResultListener
    ): List<Deferred<Unit>> {
        val jobs = mutableListOf<Deferred<Unit>>()

        // Disabled services get no job, so neither fetch nor onFetchCompleted runs for them.
        for (config in configServiceList) {
            if (config.enabled()) {
                val job = scope.async {
                    val status = config.fetch(initResultListener)
                    // In the refresh loop the scope is the loop coroutine itself, so this failure
                    // also stops the loop.
                    if (status == DownloadStatus.FAILURE_AND_STOP)
                        throw ConfigDownloadException("Was not able to download ${config::class.java.simpleName} correctly")
                }.also {
                    // Runs on success and also on cancellation or any other failure; only a
                    // ConfigDownloadException skips onFetchCompleted.
                    it.invokeOnCompletion { cause ->
                        if (cause !is ConfigDownloadException) {
                            config.onFetchCompleted()
                        }
                    }
                }
                jobs.add(job)
            }
        }
        return jobs
    }


    /**
     * Creates an exception handler that logs the error and notifies the listener.
     *
     * @param callbackCoroutineDispatcher The dispatcher to use for callback
     * @param initResultListener The listener to notify about failure
     * @return A CoroutineExceptionHandler instance
     */
    private fun createExceptionHandler(
        callbackCoroutineDispatcher: CoroutineDispatcher,
        initResultListener: InitResultListener
    ): CoroutineExceptionHandler {
        // No services are passed to notifyServices here, so a failure only logs and reports
        // FAILURE_AND_STOP; nothing is reset.
        return CoroutineExceptionHandler { _, exception ->
            Logger.logError(exception)
            notifyServices(callbackCoroutineDispatcher, initResultListener, DownloadStatus.FAILURE_AND_STOP)
        }
    }

    private fun notifyServices(
        callbackCoroutineDispatcher: CoroutineDispatcher,
        initResultListener: InitResultListener,
        downloadStatus: DownloadStatus,
        vararg configServices: ConfigService
    ) {
        // Every passed service is reset before the listener hears the result; the callback runs
        // asynchronously on the given dispatcher.
        for (configService in configServices) {
            configService.reset()
        }
        AppCoroutines.scope().launch(callbackCoroutineDispatcher) {
            initResultListener.onResult(downloadStatus)
        }
    }

    /**
     * Starts a periodic refresh of service configurations.
     *
     * @param serviceCoroutineDispatcher The dispatcher for service operations
     * @param callbackCoroutineDispatcher The dispatcher for callbacks
     * @param initResultListener Listener to notify about download status
     * @param remoteConfigService Service for remote configuration
     * @param configServices Variable number of config services to refresh
     */
    fun startPeriodicRefresh(
        serviceCoroutineDispatcher: CoroutineDispatcher,
        callbackCoroutineDispatcher: CoroutineDispatcher,
        initResultListener: InitResultListener,
        remoteConfigService: RemoteConfigService,
        vararg configServices: ConfigService
    ) {
        // Only one loop is kept: a call replaces any loop already running.
        cancelDownloadJob()

        val parentHandler = createExceptionHandler(callbackCoroutineDispatcher, initResultListener)

        val downloadJobResult =
            AppCoroutines.scope().launch(serviceCoroutineDispatcher + parentHandler) {
                while (isActive) {
                    // The remote service is fully joined before the other services start, so the
                    // two batches never overlap.
                    loadServices(
                        this,
                        arrayOf(remoteConfigService),
                        initResultListener
                        ).joinAll()
                    loadServices(
                        this,
                        configServices,
                        initResultListener
                    ).joinAll()

                    notifyServices(
                        callbackCoroutineDispatcher,
                        initResultListener,
                        getStatus(),
                        *configServices
                    )

                    // Falls back to two hours when no enabled service has a positive interval
                    val interval = computeRefreshInterval(configServices).takeIf { it > 0 } ?: 7200000L

                    setStatus(DownloadStatus.SUCCESS_PERIODIC)
                    try {
                        // The wait runs as its own child job, so cancelling it through
                        // getPeriodicJob ends the wait and starts the next round at once.
                        setPeriodicJob(launch {
                            // Waits for a refresh signal, at most for the interval
                            withTimeoutOrNull(interval) {
                                getSignalFlow().first()
                            }
                        })
                        getPeriodicJob()?.join()
                    } catch (e: Exception) {
                        // Cancelling the loop makes join throw CancellationException, which is
                        // caught here; isActive is then false and the loop exits.
                        Logger.logError(e)
                    }
                }
            }
        this.downloadJob = downloadJobResult
    }
}
