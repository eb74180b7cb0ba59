/*
 * Runs one of four scheduler checks, chosen by the constructor that built the task. The checks
 * are: recording scheduler info for a task id, testing the network against a random endpoint under
 * configured restrictions, posting a device description to refresh configuration, and confirming
 * that a recent location or cached public IP exists. Each constructor fixes kind and taskName and
 * fills source, dependency and timer, and execute casts those fields back to the types its branch
 * expects. Every branch calls super.execute before its own work, then sets startTime to the task
 * id and state to FINISHED or ERROR. Only after that does it notify listener, so a listener
 * reading the task sees its final state.
 */
package com.cyleren

import android.net.NetworkInfo
import android.os.Build
import androidx.appcompat.widget.w
import com.garlano.mytunerlib.core.EventLink
import com.tordato.countryradios.screens.podcasts.WeakCastListener
import com.tordato.countryradios.screens.search.SearchCallbacks
import com.google.android.exoplayer2.util.g
import com.google.android.exoplayer2.util.h
import com.ironsource.adqualitysdk.sdk.resolver.eh
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import kotlin.math.abs
import kotlin.random.Random

class ConnectivityCheckTask : MeasurementTask {

    /**
     * Selects the execute branch: 0 is scheduler info, 1 is background network restrictions, 2 is
     * config update and 3 is fresh location or WiFi IP; the constructors assign no other value, so
     * the else branch only ever runs kind 3.
     */
    private val kind: Int
    /**
     * The per-kind collaborator cast in execute; it is nullable and mutable because the
     * config-update constructor leaves it null and that branch replaces it with the DataEnricher
     * it reports.
     */
    private var dependency: Any? = null
    /**
     * The per-kind input: the h argument, BackgroundContext, UpdateConfigContext or
     * ScheduleSource; execute casts it unchecked, so kind and source must come from the same
     * constructor.
     */
    private val source: Any
    /**
     * Only the fresh-location branch reads this, passing it to the recent-location lookup.
     */
    private val timer: g

    /**
     * Fixed by the constructor; returned by getTaskName and passed to every listener callback.
     */
    private val taskName: String

    /**
     * Scheduler-info task: source keeps the h argument, and dependency holds the w whose map
     * supplies the description.
     */
    constructor(
        threadPoolExecutor: h, listener: w, serverSelectionManager: g, dataEnricher: String
    ) : super(threadPoolExecutor, dataEnricher) {
        kind = 0
        source = threadPoolExecutor
        dependency = listener
        timer = serverSelectionManager

        this.taskName = "SCHEDULER_INFO"
    }

    /**
     * Fresh-location task, the only kind that reads timer in execute.
     */
    constructor(
        locationBiDataSource: g,
        configRepositoryUseCase: ScheduleSource,
        wifiIPManager: eh,
        threadPoolExecutor: h,
        dataEnricher: String
    ) : super(threadPoolExecutor, dataEnricher) {
        kind = 3
        source = configRepositoryUseCase
        dependency = wifiIPManager
        timer = locationBiDataSource
        this.taskName = "FRESH_LOCATION_OR_WIFI_IP"
    }

    /**
     * Background-restriction check; dependency supplies the current network detailed state
     * ordinal.
     */
    constructor(
        context: BackgroundContext,
        serverSelectionManager: g,
        connectivityManager: EventLink,
        threadPoolExecutor: h,
        dataEnricher: String
    ) : super(threadPoolExecutor, dataEnricher) {
        kind = 1
        source = context
        dependency = connectivityManager
        timer = serverSelectionManager
        this.taskName = "CHECK_BACKGROUND_NETWORK_RESTRICTIONS"
    }

    /**
     * Config-update task; dependency starts null and is set at the end of execute.
     */
    constructor(
        updateConfigContext: UpdateConfigContext,
        serverSelectionManager: g,
        threadPoolExecutor: h,
        dataEnricher: String
    ) : super(threadPoolExecutor, dataEnricher) {
        kind = 2
        source = updateConfigContext
        timer = serverSelectionManager
        this.taskName = "UPDATE_CONFIG"
    }

    override fun getTaskName(): String = this.taskName

    override fun execute(taskId: Long, dataEnricher: String, keepData: Boolean) {
        when (kind) {
            0 -> {
                super.execute(taskId, dataEnricher, keepData)
                val primaryKey = abs(Random.nextLong())
                val jobId = this.id
                val taskName = this.taskName
                val timestamp = System.currentTimeMillis()
                val taskInfoStore = dependency as w

                // The lookup holds the map's own lock; a task id with no entry gives an empty
                // description rather than null.
                val values = taskInfoStore.e_3 as HashMap<*, *>
                val description = synchronized(values) {
                    (values[taskId] as String?) ?: ""
                }

                // Bundles this task's id and name, the enricher string, a random key, the task id,
                // the wall-clock time and the description into the reported result.
                val data =
                    TaskResult(jobId, taskName, dataEnricher, primaryKey, taskId, timestamp, description)

                // State is set before the listener call, so a listener reading it sees the
                // finished task.
                this.startTime = taskId
                this.state = TaskState2.FINISHED
                listener?.onResult(this.taskName, data)
            }

            1 -> {
                val taskName = this.taskName
                super.execute(taskId, dataEnricher, keepData)

                // config must be set by this point; the !! throws NullPointerException otherwise.
                val config = this.config!!.settings
                val connectionPath = config.connectivityCheck
                val networkRestrictions = config.networkRestrictions

                val minimumConnectionTimeoutMs = networkRestrictions.minimumConnectionTimeMs
                val backgroundContext = source as BackgroundContext
                // A new connection helper is built on every run from the background context's
                // repository, executor and thread factory.
                val androidNetworkConnection = androidx.compose.runtime.internal.b(
                    backgroundContext.configRepository,
                    backgroundContext.threadPoolExecutor,
                    backgroundContext.threadFactory
                )

                val startedAt = System.currentTimeMillis()
                // One endpoint is picked at random per run; random() throws NoSuchElementException
                // if the endpoint list is empty.
                val endpoint = connectionPath.endpoints.random()
                val connectivityHttpResult =
                    androidNetworkConnection.h(
                        HttpCall(
                            endpoint.id,
                            endpoint.url,
                            endpoint.connectTimeoutMs.toLong(),
                            endpoint.readTimeoutMs.toLong()
                        ),
                        endpoint
                    )
                // Measures only the HTTP call, not the setup before it.
                val timeTakenToConnectMs = System.currentTimeMillis() - startedAt

                // Example: a minimum of 3000 ms and a call taking 1200 ms leave 1800 ms, so the
                // thread sleeps 1800 ms; a 3500 ms call gives -500 and no sleep.
                val missingTimeMs =
                    minimumConnectionTimeoutMs - timeTakenToConnectMs
                if (missingTimeMs > 0) {
                    // Wait out the rest of the minimum connection time
                    Thread.sleep(missingTimeMs)
                }

                val connectivityManager = (dependency as EventLink)

                // The connection-state test runs before the HTTP test, and both report the same
                // "no_connection" reason, so the listener cannot tell which one failed.
                if (networkRestrictions.requireConnected &&
                    connectivityManager.getDetailedStateOrdinal() != NetworkInfo.DetailedState.CONNECTED.ordinal
                ) {
                    this.startTime = taskId
                    this.state = TaskState2.ERROR
                    listener?.onFailure(taskName, "no_connection")
                    return
                }

                // Only applies when HTTP success is required; then 204 passes while 301 or 500
                // fails.
                if (networkRestrictions.requireHttpSuccess &&
                    (connectivityHttpResult.statusCode !in 200..299)
                ) {
                    this.startTime = taskId
                    this.state = TaskState2.ERROR
                    listener?.onFailure(taskName, "no_connection")
                    return
                }

                // Reached only when every enabled restriction passed; no payload is reported.
                this.startTime = taskId
                this.state = TaskState2.FINISHED
                listener?.onResult(taskName, null)
            }

            2 -> {
                val taskName = this.taskName
                super.execute(taskId, dataEnricher, keepData)

                val updateConfigContext = source as UpdateConfigContext
                // Despite its name, this is the wall-clock start of the update, handed to the
                // DataEnricher at the end.
                val jobTimeoutMs = System.currentTimeMillis()

                // Read once, so the body form and the X-Encrypted header always agree.
                val isEncryptionEnabled = config!!.settings.general.encryptionEnabled
                val backOffQueue = updateConfigContext.httpClient
                val crashlyticsServerJobWorkManager = updateConfigContext.mediaSupport
                val runBlockingHandlerFactory = updateConfigContext.configRepository
                val jobRepository = updateConfigContext.sdkVersionInfo
                val jobClient = updateConfigContext.telephonyFactory
                val jobPersistenceRepository = updateConfigContext.appInfo
                val taskHandler = updateConfigContext.endpointProvider

                // Without API client credentials the endpoint is an empty string; credentials() is
                // called once for the check and again to build the URL.
                val httpEndpoint =
                    if (taskHandler.apiClient.credentials() != null) {
                        "${taskHandler.apiClient.credentials()?.baseUrl}/config/back"
                    } else {
                        ""
                    }

                val http = updateConfigContext.updateSchedule

                val initialTaskRepository = http.repository as ResourceHolder
                // Milliseconds since the stored "back" time; a missing value reads as -1, giving
                // now + 1, which always exceeds a day.
                val lastUpdate =
                    System.currentTimeMillis() - initialTaskRepository.serviceLocator.preferences().l("back", -1)
                val timeSinceLastCheckHours = lastUpdate
                // Without a stored config the request is built whatever the elapsed time. With
                // one, a "back" time 3 h ago gives 10,800,000 ms, which is below 86,400,000, so
                // nothing is sent.
                val isTimeToCheckHour = initialTaskRepository.hasConfig()

                // The configuration is refreshed at most once a day
                if (!isTimeToCheckHour || timeSinceLastCheckHours >= 24 * 60 * 60 * 1000) {
                    // Null credentials skip building and posting entirely, but the branch still
                    // reports FINISHED below.
                    val remoteConfiguration = updateConfigContext.credentialsSource.credentials()
                    var json = JSONObject()

                    if (remoteConfiguration != null) {
                        // A JSONException from any put discards every field added so far and sends
                        // the JSON from requestDefaults instead.
                        try {
                            json = JSONObject()
                            json.put("platform", "android")
                            json.putOptional("dc_vrs_code", "92.3.7")
                            json.put("android_sdk", jobRepository.c)

                            jobRepository.d?.let { json.put("android_sdk_full", it) }

                            json.putOptional("model", Build.MODEL)
                            // A blank package name is filled in from the context and stored back
                            // on the app info before it is sent.
                            if (jobPersistenceRepository.packageName.isBlank()) {
                                jobPersistenceRepository.packageName =
                                    jobPersistenceRepository.context.packageName
                            }
                            json.putOptional("package_name", jobPersistenceRepository.packageName)
                            json.put("android_target_sdk", jobPersistenceRepository.targetSdkVersion())
                            json.put("client_vrs_code", jobPersistenceRepository.versionCode())
                            json.put("app_vrs_code", jobPersistenceRepository.versionCode())

                            // Telephony is created on first need and kept on the context, so later
                            // fields and later runs reuse the same instance.
                            if (updateConfigContext.telephony == null) {
                                updateConfigContext.telephony = jobClient.create()
                            }
                            json.putOptional(
                                "network_id_sim",
                                updateConfigContext.telephony!!.telephonyManager?.simOperator
                            )
                            if (updateConfigContext.telephony == null) {
                                updateConfigContext.telephony = jobClient.create()
                            }
                            json.putOptional(
                                "network_id",
                                updateConfigContext.telephony!!.telephonyManager?.networkOperator
                            )
                            json.put("sdk_generation", 4)

                            // config_hash is sent only once a non-empty hash is stored.
                            if (runBlockingHandlerFactory.config.configHash.isNotEmpty()) {
                                json.putOptional("config_hash", runBlockingHandlerFactory.config.configHash)
                            }

                            // Extra data is merged into the same JSON object only when its
                            // settings are enabled.
                            if (updateConfigContext.extraDataSettings.isEnabled()) {
                                updateConfigContext.addExtraData(json)
                            }

                            // When MEDIA3 is unavailable, putOptional is given null for
                            // media3_version.
                            json.putOptional(
                                "media3_version",
                                if ((updateConfigContext.mediaChecker.a_3 as SearchCallbacks).isAvailable(
                                        MediaKind.MEDIA3
                                    )
                                ) WeakCastListener.media3Version() else null
                            )

                            // Availability flags go out as 1 or 0 rather than JSON booleans.
                            json.put(
                                "media3_dash_available",
                                if (crashlyticsServerJobWorkManager.isAvailable(
                                        MediaKind.MEDIA3_DASH
                                    )
                                ) 1 else 0
                            )
                            json.put(
                                "media3_hls_available",
                                if (crashlyticsServerJobWorkManager.isAvailable(
                                        MediaKind.MEDIA3_HLS
                                    )
                                ) 1 else 0
                            )

                            if (updateConfigContext.telephony == null) {
                                updateConfigContext.telephony = jobClient.create()
                            }
                            json.putOptional(
                                "apn",
                                updateConfigContext.telephony!!.apn()
                            )

                            json.putOptional("locale", updateConfigContext.localeProvider.locale())
                            json.putOptional(
                                "sdk_package_name",
                                "com.cyleren.sdk"
                            )
                            json.putOptional(
                                "registration_key",
                                updateConfigContext.preferences.L("registration_key", null)
                            )
                        } catch (ignored: JSONException) {
                            json = updateConfigContext.requestDefaults.toJsonObject()
                        }

                        // With encryption on, the UTF-8 bytes of the JSON pass through the
                        // encryptor; otherwise the raw JSON text is sent.
                        val messageJson = run {
                            val raw = json.toString()
                            if (isEncryptionEnabled) {
                                updateConfigContext.encryptor.encrypt(raw.toByteArray(Charsets.UTF_8))
                            } else {
                                raw
                            }
                        }

                        // The context is the client's callback only around this post and is
                        // cleared right after it returns.
                        backOffQueue.callback = updateConfigContext

                        // The client id and secret travel in headers, and X-Encrypted mirrors the
                        // flag that chose the body form.
                        val headers =
                            HashMap<String, String>().apply {
                                put("X-CLIENT-ID", remoteConfiguration.clientId)
                                put("X-CLIENT-SECRET", remoteConfiguration.clientSecret)
                                put("X-Encrypted", isEncryptionEnabled.toString())
                                put("X-Encryption-Version", "2")
                                put("Accept", "application/json; version=1.0")
                                put("Content-Type", "application/json; charset=utf-8")
                            }

                        updateConfigContext.httpClient.post(
                            httpEndpoint,
                            messageJson.toByteArray(Charsets.UTF_8),
                            headers,
                            0,
                            true
                        )
                        backOffQueue.callback = null

                    }
                }

                // Built before startTime is reassigned to taskId, so it carries startTime as it
                // stood at this point together with the captured start time; dependency keeps it
                // after the run.
                dependency =
                    DataEnricher(2, id, this.startTime, jobTimeoutMs)

                // The same object goes to onDataUpdate and then onResult, and this branch ends
                // FINISHED whether or not a request was sent.
                listener?.onDataUpdate(taskName, dependency as? DataEnricher)

                this.startTime = taskId
                this.state = TaskState2.FINISHED
                listener?.onResult(taskName, dependency as? DataEnricher)

            }

            else -> {
                // FRESH_LOCATION_OR_WIFI_IP - succeeds when there is a recent location
                // or a public IP cached recently enough

                val taskName = this.taskName
                super.execute(taskId, dataEnricher, keepData)

                val configRepositoryUseCase =
                    source as ScheduleSource
                val timer = timer

                // Asks the location repository whether a recent location exists, given timer and
                // the location settings.
                val recentLocationExistsForNetworkType =
                    configRepositoryUseCase.locationRepository.hasRecentLocation(
                        timer,
                        config!!.settings.locationSettings
                    )

                val localWifiIPManager = dependency as eh

                // Cached public IPs are stored as a JSON string under "last_public_ips"; a null or
                // blank value counts as no recent IP.
                val preference =
                    (localWifiIPManager.d as com.google.android.exoplayer2.analytics.b).L("last_public_ips", null)

                val hasRecentPublicIPCachedResult =
                    if (preference.isNullOrBlank()) {
                        false
                    } else {
                        try {
                            // Expects an object whose "1" entry holds a "time" in epoch
                            // milliseconds.
                            val jsonObject = JSONObject(preference?:"")
                            // A missing key throws a JSONException, which counts as false
                            val jsonArrayItem = jsonObject.get("1") as JSONObject
                            val cacheDate = jsonArrayItem.getLong("time")

                            // A zero or negative time counts as no cached result.
                            if (cacheDate > 0) {
                                val now = System.currentTimeMillis()

                                // Example: with publicIpMaxAgeMs at 600000, a time cached 240000
                                // ms ago passes and one cached 900000 ms ago fails.
                                cacheDate >=
                                        (now - config!!.settings.general.publicIpMaxAgeMs)
                            } else {
                                false
                            }
                        } catch (e: JSONException) {
                            false
                        }
                    }

                // Either a recent location or a recent public IP is enough; the task fails only
                // when both are missing.
                if (!recentLocationExistsForNetworkType &&
                    !hasRecentPublicIPCachedResult
                ) {
                    this.startTime = taskId
                    this.state = TaskState2.ERROR
                    // The failure message carries this task's id and the run's taskId.
                    listener?.onFailure(
                        taskName,
                        "[${this.id}:$taskId] Does not have a recent location or recent public ip"
                    )
                    return
                }

                this.startTime = taskId
                this.state = TaskState2.FINISHED
                listener?.onResult(taskName, null)
            }
        }
    }
}
