/*
 * EventLink keeps nine untyped nullable fields, and each method casts them to whatever type it
 * needs. The same class therefore serves as a WebView layout holder, a network and DNS inspector,
 * a location request wrapper, a sync-interval check and a batch uploader. A method only works on
 * an instance whose fields were filled with the types it casts to. The secondary constructor fills
 * them for the ad WebView case, and uploadBatches creates fresh instances as scratch builders for
 * each log event. destroy relies on the listener that the constructor registered.
 */
package com.garlano.mytunerlib.core

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.compose.animation.core.e1
import androidx.media3.exoplayer.source.y0
import com.garlano.mytunerlib.core.location.LocationController
import com.garlano.mytunerlib.core.location.model.LocationRequestSpec
import com.garlano.mytunerlib.data.EventRequest
import com.garlano.mytunerlib.data.sync.SyncStep
import com.garlano.mytunerlib.data.sync.config.LocationSettings
import com.garlano.mytunerlib.database.Tag
import com.garlano.mytunerlib.error.ErrorReporter
import com.garlano.mytunerlib.http.RequestHolder
import com.garlano.mytunerlib.http.api.SendEventUseCase
import com.garlano.mytunerlib.core.settings.PreferenceStore
import com.google.android.exoplayer2.ui.b0
import com.cyleren.i9
import com.cyleren.nd
import com.cyleren.rg
import com.cyleren.ConnectionState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.l
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.URL
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.b2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.plus
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A field's meaning depends on the method reading it, not on its name; for example,
 * connectivityManager is a LocationController in the location methods. A field filled with the
 * wrong type fails with ClassCastException at the first cast in that method.
 */
class EventLink(
    @JvmField var context: Any? = null,
    @JvmField var scope: Any? = null,
    @JvmField var connectivityManager: Any? = null,
    @JvmField var viewListener: Any? = null,
    @JvmField var permissionChecker: Any? = null,
    @JvmField var state: Any? = null,
    @JvmField var ipv6Resolver: Any? = null,
    @JvmField var holder: Any? = null,
    @JvmField var locationManager: Any? = null,
) : l {

    /**
     * Stores the WebView in context so destroy can detach the listener from it later.
     * permissionChecker and state end up pointing to the same MutableStateFlow(false) instance, so
     * a value written through one is seen through the other. The scope is combined with
     * Dispatchers.Main.
     */
    constructor(webView: WebView, context: Context, scope: io.ktor.http.cio.a) : this() {
        this.context = webView
        this.scope = scope + Dispatchers.Main
        // The listener is kept in viewListener before registration so that destroy can remove this
        // exact instance.
        val layoutListener = b0(this, 3)
        viewListener = layoutListener
        webView.addOnLayoutChangeListener(layoutListener)
        permissionChecker = MutableStateFlow(false)
        state = permissionChecker
        // Holds the rectangles used for the ad's position calculations.
        val positionHolder = EventLink()
        // The application context lives as long as the process, so this holder does not keep the
        // caller's Context reachable.
        positionHolder.context = context.applicationContext
        positionHolder.scope = Rect()
        positionHolder.connectivityManager = Rect()
        positionHolder.viewListener = Rect()
        positionHolder.permissionChecker = Rect()
        positionHolder.state = Rect()
        positionHolder.ipv6Resolver = Rect()
        positionHolder.holder = Rect()
        positionHolder.locationManager = Rect()
        // The nested holder is reachable both directly through ipv6Resolver and, wrapped, through
        // the flow below.
        ipv6Resolver = positionHolder
        // holder and locationManager share one MutableStateFlow instance.
        holder = MutableStateFlow(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.w(positionHolder))
        locationManager = holder
    }

    /**
     * Returns the legacy network type of the active network, or -1 when there is none.
     * getDnsServers uses this to pick which transport to accept.
     */
    fun getActiveNetworkType(): Int =
        (this.connectivityManager as ConnectivityManager)
            .activeNetworkInfo
            ?.type ?: -1

    /**
     * Returns null when there is no active network. getConnectionStatus compares the result
     * against CONNECTED.ordinal.
     */
    fun getDetailedStateOrdinal(): Int? =
        (this.connectivityManager as ConnectivityManager)
            .activeNetworkInfo
            ?.detailedState
            ?.ordinal

    /**
     * On instances built by the WebView constructor, connectivityManager stays null, so the
     * nullable cast skips the first call and only the layout listener is removed.
     */
    override fun destroy() {
        (connectivityManager as b2?)?.d(null)
        (context as View).removeOnLayoutChangeListener(viewListener as b0)
    }

    /**
     * Returns null with no active network; getConnectionStatus treats null like false through its
     * != true check.
     */
    fun isConnected(): Boolean? =
        (this.connectivityManager as ConnectivityManager)
            .activeNetworkInfo
            ?.isConnected

    /**
     * Collects DNS servers from every network whose transport matches the active network's family:
     * cellular for the mobile types, Wi-Fi for Wi-Fi and WiMAX. Each such network must also have
     * internet capability. Returns null when the permission check fails or when nothing is left
     * after filtering.
     */
    fun getDnsServers(): ArrayList<String>? {
        val connectivityManager = connectivityManager as ConnectivityManager
        // Without the permission reported by this check, the method returns null instead of
        // querying networks.
        if ((permissionChecker as e1).e(Manifest.permission.ACCESS_NETWORK_STATE)) {
            val tempDns = arrayListOf<InetAddress>()

            connectivityManager.allNetworks.forEach { network ->
                val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return@forEach

                // The active type is read again for every network, so all networks use the same
                // branch unless the active network changes mid-loop. Any other type, including -1,
                // adds nothing. For example, with Wi-Fi active, a cellular network that has
                // internet is skipped because it lacks TRANSPORT_WIFI.
                when (getActiveNetworkType()) {
                    ConnectivityManager.TYPE_MOBILE,
                    ConnectivityManager.TYPE_MOBILE_DUN,
                    ConnectivityManager.TYPE_MOBILE_HIPRI,
                    ConnectivityManager.TYPE_MOBILE_MMS,
                    ConnectivityManager.TYPE_MOBILE_SUPL -> {
                        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        ) {
                            // getLinkProperties can return null for a network that has
                            // disappeared; let skips it.
                            connectivityManager.getLinkProperties(network)?.let {
                                tempDns.addAll(it.dnsServers)
                            }
                        }
                    }

                    ConnectivityManager.TYPE_WIFI,
                    ConnectivityManager.TYPE_WIMAX -> {
                        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        ) {
                            connectivityManager.getLinkProperties(network)?.let {
                                tempDns.addAll(it.dnsServers)
                            }
                        }
                    }
                }
            }

            val finalDns = arrayListOf<String>()
            // Site-local and link-local servers are dropped, so a private-range IPv4 resolver
            // never appears. Other addresses go through nd.f when the config flag is set: IPv4
            // through state, IPv6 through ipv6Resolver. Otherwise the plain hostAddress is used.
            tempDns.forEach { inetAddress ->
                val ip = if (inetAddress.let { address -> address.isSiteLocalAddress || address.isLinkLocalAddress }) null else {
                    if (((locationManager as i9).c as rg).f.a.z) {
                        when (inetAddress) {
                            is Inet4Address -> (state as nd).f(inetAddress.hostAddress)
                            is Inet6Address -> (ipv6Resolver as nd).f(inetAddress.hostAddress)
                            else -> inetAddress.hostAddress
                        }
                    } else inetAddress.hostAddress
                }

                // The list is not deduplicated, so a server shared by two networks appears twice.
                ip?.let { finalDns.add(it) }
            }

            // An empty result becomes null, so callers see one value for both "no permission" and
            // "nothing found".
            return if (finalDns.isNotEmpty()) finalDns else null
        }

        return null
    }

    /**
     * Picks between a capabilities-based path and a legacy NetworkInfo path depending on i(). The
     * local permissionChecker shadows the field, so the field is reached only as
     * this.permissionChecker.
     */
    fun getConnectionStatus(transport: Int, type: Int): ConnectionState {
        val mobileDeviceConnectionStatus = locationManager as i9
        val cm = connectivityManager as ConnectivityManager
        val permissionChecker = context as androidx.appcompat.widget.a

        return if (permissionChecker.i()) {
            // No active network, or no capabilities for it, gives UNKNOWN on this path.
            val capabilities =
                cm.getNetworkCapabilities(cm.activeNetwork) ?: return ConnectionState.UNKNOWN

            // Branches are checked in order and the first match wins. Asking for TRANSPORT_WIFI
            // while on cellular gives DISCONNECTED whatever the flags are. Flag x adds a legacy
            // connected-state check. Flag B, together with g() and the permission, additionally
            // requires capability 16 on the active network. hasCapability is queried again, so a
            // null result there also counts as DISCONNECTED.
            when {
                !capabilities.hasTransport(transport) -> ConnectionState.DISCONNECTED
                (mobileDeviceConnectionStatus.c as rg).f.a.x && (
                        isConnected() != true || getDetailedStateOrdinal() != NetworkInfo.DetailedState.CONNECTED.ordinal
                        ) -> ConnectionState.DISCONNECTED
                (mobileDeviceConnectionStatus.c as rg).f.a.B &&
                    permissionChecker.g() &&
                    (this.permissionChecker as e1).e(Manifest.permission.ACCESS_NETWORK_STATE)
                        && cm.getNetworkCapabilities(cm.activeNetwork)?.hasCapability(16) != true -> ConnectionState.DISCONNECTED

                else -> ConnectionState.CONNECTED
            }
        } else {
            // CONNECTED only when the active network's legacy type equals type and it is
            // connected. Asking for TYPE_MOBILE while on Wi-Fi gives DISCONNECTED. No active
            // network gives UNKNOWN.
            cm.activeNetworkInfo?.let {
                val connected = it.isConnected
                val typeConnected = it.type == type && connected
                it.type
                it.isConnected
                if (typeConnected) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED
            } ?: ConnectionState.UNKNOWN
        }
    }

    /**
     * Locks on connectivityManager, which must be non-null or !! throws. The first flag is cleared
     * before cleanup and the second only after all checkers have been stopped.
     */
    fun stopViewabilityTracking() {
        synchronized(connectivityManager!!) {
            (this.state as AtomicBoolean).set(false)

            // locationManager holds only a weak reference. If the view was collected, the event
            // and listener removal are skipped, but checkers and flags are still reset.
            val view = (this.locationManager as WeakReference<*>?)?.get() as View?

            if (view != null) {
                (scope as io.bidmachine.util.log.e).a(null, io.bidmachine.util.viewabilitytracker.a(view, 1))

                (permissionChecker as androidx.coordinatorlayout.widget.f).apply {
                    // Calling a ViewTreeObserver that is no longer alive throws
                    // IllegalStateException, hence the isAlive guard.
                    view.viewTreeObserver?.takeIf {
                        it.isAlive
                    }?.removeOnPreDrawListener(this)
                }
            }

            (viewListener as ArrayList<*>).forEach {
                (it as io.bidmachine.util.viewabilitytracker.checker.a).c()
            }

            (this.ipv6Resolver as AtomicBoolean).set(false)
        }
    }

    /**
     * Converts pixels to dp by dividing by density and adding 0.5 before truncation, which rounds
     * non-negative values to the nearest integer. At density 2, 101 px gives 50.5 + 0.5 = 51. For
     * negatives, toInt truncates toward zero: -5 px gives -2.5 + 0.5 = -2.0, so -2.
     */
    fun toDpRect(rect: Rect, dpRect: Rect) {
        val density = (this.context as Context).resources.displayMetrics.density
        val extraOffset = 0.5f

        val left = (rect.left / density + extraOffset).toInt()
        val top = (rect.top / density + extraOffset).toInt()
        val right = (rect.right / density + extraOffset).toInt()
        val bottom = (rect.bottom / density + extraOffset).toInt()

        // All four values are computed before set, so rect and dpRect may be the same object.
        dpRect.set(left, top, right, bottom)
    }

    /**
     * The whole resolution is bounded by maxLocationAge milliseconds through withTimeoutOrNull,
     * while timeout is passed on to resolveLocation. The result is null on timeout or on
     * SecurityException; other exceptions propagate.
     */
    suspend fun requestLocation(timeout: Long, priority: Int, maxLocationAge: Long): Location? = try {
        val controller = this.connectivityManager as LocationController
        withTimeoutOrNull(maxLocationAge) {
            controller.resolveLocation(priority, timeout)
        }
    } catch (e: SecurityException) {
        // no permissions
        null
    }

    /**
     * Uses the same lazily created PendingIntent as requestLocationUpdates, so both registrations
     * made there are targeted. A failure from the system LocationManager is only reported.
     * runCatching turns any failure of the fused removal into a failed Result.
     */
    suspend fun removeLocationUpdates(): Result<Unit> = runCatching {
        val controller = this.connectivityManager as LocationController

        // The lazy value is created on first access in either location method and reused
        // afterwards.
        val pendingIntent = (locationManager as Lazy<*>).value as PendingIntent

        runCatching {
            val locationManager = controller.systemSource.locationManager as LocationManager?
            locationManager?.removeUpdates(pendingIntent)
        }.exceptionOrNull()?.let { ErrorReporter.reportThrowable(it) }

        (androidx.car.app.versioning.a.e(controller.fusedClient.removeLocationUpdates(pendingIntent)).deferred as Deferred<*>).await()
    }

    /**
     * Both branches first register with the system source, provided a non-blank provider exists
     * for request.sampleCount; a null or blank provider skips that step. Only the non-legacy
     * branch also registers with the fused client and waits for its task.
     */
    suspend fun requestLocationUpdates(request: LocationRequestSpec): Result<Unit> = runCatching {
        val impl = this.connectivityManager as LocationController
        val pendingIntent = (locationManager as Lazy<*>).value as PendingIntent

        // In the legacy branch, the awaited Deferred comes from kotlinx.coroutines.s() rather than
        // from a client task.
        val pending: Deferred<*> = if (impl.usesLegacyClient) {
            impl.getProviderForPriority(request.sampleCount)?.takeUnless { it.isBlank() }?.let {
                impl.systemSource.requestLocationUpdates(it, request.timestampMs, request.playbackRate, pendingIntent)
            }

            @Suppress("MissingPermission")
            kotlinx.coroutines.s()
        } else {
            impl.getProviderForPriority(request.sampleCount)?.takeUnless { it.isBlank() }?.let {
                impl.systemSource.requestLocationUpdates(it, request.timestampMs, request.playbackRate, pendingIntent)
            }

            androidx.car.app.versioning.a.e(impl.fusedClient.requestLocationUpdates(request, pendingIntent)).deferred as Deferred<*>
        }

        // If the wait exceeds updatesTimeout, the resulting timeout exception is caught by
        // runCatching and returned as a failed Result.
        withTimeout((permissionChecker as LocationSettings).updatesTimeout) {
            pending.await()
        }
    }

    /**
     * Maps the use-case response to OperationFailed carrying the error, or to
     * OperationSucceeded(Unit). Any other response type throws NoWhenBranchMatchedException.
     */
    suspend fun executeRequest(req: EventRequest, androidLocation: Tag): Any {
        val api = viewListener as SendEventUseCase

        return when (val response = api(req, androidLocation)) {
            is ApiError -> OperationFailed(response.error)
            is ApiSuccess -> OperationSucceeded(Unit)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Long.MAX_VALUE is used as the "never stored" marker, so a missing entry counts as expired. A
     * stored value equal to Long.MAX_VALUE is indistinguishable from a missing one.
     */
    fun isCacheExpired(step: androidx.media3.container.g): Boolean {
        val store = this.state as PreferenceStore
        val lastRequestTime = store.prefs.getLong(store.buildKey(step), Long.MAX_VALUE)
            .takeUnless { it == Long.MAX_VALUE }

        // Each SyncStep has its own interval; any other step throws NoWhenBranchMatchedException.
        val l = (permissionChecker as LocationSettings).run {
            when (step) {
                SyncStep.STEP_ZERO -> stepZeroInterval
                SyncStep.STEP_ONE -> stepOneInterval
                SyncStep.STEP_TWO -> stepTwoInterval
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Expired only when elapsed time is strictly greater than the interval. For example, last
        // 1,000,000, now 1,600,000 and interval 500,000 give 600,000 > 500,000, so true; exactly
        // 500,000 gives false. A clock set back below the stored time gives a negative elapsed
        // time, so false.
        return lastRequestTime?.let {
            System.currentTimeMillis() - it
        }?.let {
            it > l
        } ?: true
    }

    /**
     * Repeatedly loads a batch for tp from the store, sends it through the backend for tp.a, and
     * acts on the numeric status of the result. Status 2 stores the batch with waitMillis,
     * schedules attempt attemptNumber + 1 and returns. Other statuses hand the batch back to the
     * store. The loop ends when no events remain, and then the accumulated waitMillis goes to the
     * store.
     */
    fun uploadBatches(tp: com.google.android.datatransport.runtime.j, attemptNumber: Int) {
        val extras = tp.b
        val objectStore = state as com.google.android.datatransport.runtime.scheduling.persistence.i
        // A null backend is not fatal: the batch gets status 3 without any request being sent.
        val backend = (scope as com.google.android.datatransport.runtime.backends.e).a(tp.a)
        var waitMillis = 0L
        while (true) {
            // The two store queries differ only in the selector passed to d. The first result is
            // read as "events remain" and the second as the batch to send.
            val hasPendingEvents = objectStore.r(
                com.google.android.datatransport.runtime.scheduling.jobscheduling.d(this, tp, 0)
            ) as Boolean
            if (!hasPendingEvents) {
                break
            }
            val iterable = objectStore.r(
                com.google.android.datatransport.runtime.scheduling.jobscheduling.d(this, tp, 1)
            ) as Iterable<*>
            // An empty batch returns immediately and skips the final store call after the loop.
            if (!iterable.iterator().hasNext()) {
                return
            }
            // Every early exit inside uses return@response, so the status handling after this
            // block always runs.
            val response = run response@{
                if (backend == null) {
                    io.ktor.util.pipeline.k.l(tp, "Uploader", "Unknown backend for %s, deleting event batch for it...")
                    return@response com.google.android.datatransport.runtime.backends.a(3, -1L)
                }
                val events = ArrayList<com.google.android.datatransport.runtime.i>()
                for (item in iterable) {
                    events.add((item as com.google.android.datatransport.runtime.scheduling.persistence.b).c)
                }
                // With extras present, a metrics event named GDT_CLIENT_METRICS, carrying a
                // proto-encoded payload, is added to the batch before grouping. It therefore forms
                // its own group unless other events share that name.
                if (extras != null) {
                    val monitoringClient = locationManager as com.google.android.datatransport.runtime.scheduling.persistence.c
                    val extractionLogEvent = objectStore.r(
                        com.garlano.ituner.media.service2.MediaServiceConnection(monitoringClient, 17)
                    ) as com.google.android.datatransport.runtime.firebase.transport.a
                    // The builder receives an empty map, two clock readings, the fixed name and
                    // the encoded payload before c() builds the event, which backend.a then
                    // processes.
                    val builder = androidx.compose.runtime.internal.o(2)
                    builder.g = HashMap<String, String>()
                    builder.c = (ipv6Resolver as com.google.android.datatransport.runtime.time.a).getTime()
                    builder.d = (holder as com.google.android.datatransport.runtime.time.a).getTime()
                    builder.e = "GDT_CLIENT_METRICS"
                    val dataEncoding = com.google.android.datatransport.c("proto")
                    val bytes = com.google.android.datatransport.runtime.p_2.a.encode(extractionLogEvent)
                    builder.b = com.google.android.datatransport.runtime.m(dataEncoding, bytes)
                    val metricsEvent = builder.c()
                    events.add((backend as com.google.android.datatransport.cct.b).a(metricsEvent))
                }
                val cct = backend as com.google.android.datatransport.cct.b
                // Events are grouped by name, keeping their order within each group. HashMap
                // iteration order across groups is not defined, so the order of log requests can
                // vary.
                val eventsByName = HashMap<String, MutableList<com.google.android.datatransport.runtime.i>>()
                for (event in events) {
                    val name = event.a
                    if (!eventsByName.containsKey(name)) {
                        val group = ArrayList<com.google.android.datatransport.runtime.i>()
                        group.add(event)
                        eventsByName[name] = group
                        continue
                    }
                    eventsByName[name]!!.add(event)
                }
                val logRequests = ArrayList<com.google.android.datatransport.cct.internal.u>()
                for (entry in eventsByName.entries) {
                    // Client metadata comes from each group's first event only; metadata on the
                    // other events in the group is not used.
                    val first = entry.value[0]
                    val qosTier = com.google.android.datatransport.cct.internal.k0.DEFAULT
                    // Both clock readings are taken once per group, so every request in the batch
                    // carries its own times.
                    val requestTimeMs = cct.f.getTime()
                    val requestUptimeMs = cct.e.getTime()
                    val sdkVersion = first.b("sdk-version")
                    val model = first.a("model")
                    val hardware = first.a("hardware")
                    val device = first.a("device")
                    val product = first.a("product")
                    val osBuild = first.a("os-uild")
                    val manufacturer = first.a("manufacturer")
                    val fingerprint = first.a("fingerprint")
                    val country = first.a("country")
                    val locale = first.a("locale")
                    val mccMnc = first.a("mcc_mnc")
                    val applicationBuild = first.a("application_build")
                    val androidClientInfo = com.google.android.datatransport.cct.internal.m(
                        sdkVersion, model, hardware, device, product, osBuild, manufacturer,
                        fingerprint, locale, country, mccMnc, applicationBuild
                    )
                    val clientInfo = com.google.android.datatransport.cct.internal.o(androidClientInfo)
                    var logSource: Int?
                    var logSourceName: String?
                    try {
                        // A numeric group key becomes the numeric log source, for example "1000"
                        // gives 1000. Any other key is sent as a source name, and exactly one of
                        // the two is non-null.
                        logSource = Integer.parseInt(entry.key)
                        logSourceName = null
                    } catch (e: NumberFormatException) {
                        logSourceName = entry.key
                        logSource = null
                    }
                    val logEvents = ArrayList<com.google.android.datatransport.cct.internal.t>()
                    // Proto payloads go in as raw bytes and JSON payloads are decoded as UTF-8.
                    // Events with any other encoding are dropped from the request but stay in the
                    // batch that is handled after sending.
                    for (event in entry.value) {
                        val payload = event.c
                        val experimentIds = event.j
                        val encoding = payload.a
                        val payloadBytes = payload.b
                        val logEventBuilder: EventLink
                        if (encoding == com.google.android.datatransport.c("proto")) {
                            // A fresh EventLink is used here only as a per-event builder; its
                            // fields hold timestamps and payloads, not the types their names
                            // suggest.
                            logEventBuilder = EventLink()
                            logEventBuilder.permissionChecker = payloadBytes
                        } else {
                            if (encoding != com.google.android.datatransport.c("json")) {
                                if (Log.isLoggable("TRuntime.CctTransportBackend", 5)) {
                                    encoding.toString()
                                }
                                continue
                            }
                            val json = String(payloadBytes, Charset.forName("UTF-8"))
                            logEventBuilder = EventLink()
                            logEventBuilder.holder = json
                        }
                        logEventBuilder.context = event.d
                        logEventBuilder.viewListener = event.e
                        val tzOffset = event.f.get("tz-offset") as String?
                        logEventBuilder.state = if (tzOffset == null) 0L else tzOffset.toLong()
                        val networkType: Int = event.b("net-type")
                        // Unknown network-type or subtype codes give null entries, which are
                        // passed on as they are.
                        val networkTypeInfo = com.google.android.datatransport.cct.internal.i0.a.get(networkType)
                            as com.google.android.datatransport.cct.internal.i0?
                        val mobileSubtype: Int = event.b("mobile-subtype")
                        val mobileSubtypeInfo = com.google.android.datatransport.cct.internal.h0.a.get(mobileSubtype)
                            as com.google.android.datatransport.cct.internal.h0?
                        logEventBuilder.ipv6Resolver =
                            com.google.android.datatransport.cct.internal.w(networkTypeInfo, mobileSubtypeInfo)
                        val eventCode = event.b
                        if (eventCode != null) {
                            logEventBuilder.scope = eventCode
                        }
                        val productId = event.g
                        if (productId != null) {
                            val productIdOrigin = com.google.android.datatransport.cct.internal.r(productId)
                            val privacyContext = com.google.android.datatransport.cct.internal.s(productIdOrigin)
                            val overrideSource = com.google.android.datatransport.cct.internal.a0.EVENT_OVERRIDE
                            logEventBuilder.connectivityManager =
                                com.google.android.datatransport.cct.internal.p_2(privacyContext)
                        }
                        val experimentIdsClear = event.i
                        if (experimentIdsClear != null || experimentIds != null) {
                            logEventBuilder.locationManager =
                                com.google.android.datatransport.cct.internal.q(experimentIdsClear, experimentIds)
                        }
                        // Collects the names of unset required fields and throws
                        // IllegalStateException listing them. Because state is always assigned
                        // above, only the two time fields can be reported missing.
                        var missing = if (logEventBuilder.context as Long? == null) " eventTimeMs" else ""
                        if (logEventBuilder.viewListener as Long? == null) {
                            missing += " eventUptimeMs"
                        }
                        if (logEventBuilder.state as Long? == null) {
                            missing = android.support.v4.media.m.D(missing, " timezoneOffsetSeconds")
                        }
                        if (missing.isNotEmpty()) {
                            throw IllegalStateException("Missing required properties:$missing")
                        }
                        // The casts read back the types assigned above; the constructor receives
                        // null for any optional field that was left unset.
                        val eventTimeMs = logEventBuilder.context as Long
                        val code = logEventBuilder.scope as Int?
                        val complianceData =
                            logEventBuilder.connectivityManager as com.google.android.datatransport.cct.internal.p_2?
                        val eventUptimeMs = logEventBuilder.viewListener as Long
                        val sourceExtension = logEventBuilder.permissionChecker as ByteArray?
                        val sourceExtensionJson = logEventBuilder.holder as String?
                        val timezoneOffsetSeconds = logEventBuilder.state as Long
                        val networkConnectionInfo =
                            logEventBuilder.ipv6Resolver as com.google.android.datatransport.cct.internal.w?
                        val experimentIdsInfo =
                            logEventBuilder.locationManager as com.google.android.datatransport.cct.internal.q?
                        logEvents.add(
                            com.google.android.datatransport.cct.internal.t(
                                eventTimeMs, code, complianceData, eventUptimeMs, sourceExtension,
                                sourceExtensionJson, timezoneOffsetSeconds, networkConnectionInfo, experimentIdsInfo
                            )
                        )
                    }
                    // Each group becomes one request, and all requests go into a single batched
                    // body.
                    logRequests.add(
                        com.google.android.datatransport.cct.internal.u(
                            requestTimeMs, requestUptimeMs, clientInfo, logSource, logSourceName, logEvents
                        )
                    )
                }
                // If the server always redirects, the request is sent five times. The loop then
                // exits holding the last redirect response, whose status code decides the result.
                var redirectsLeft = 5
                val batchedRequest = com.google.android.datatransport.cct.internal.n(logRequests)
                var url = cct.d
                var apiKey: String? = null
                // Extras can supply an API key and an alternate endpoint. Extras that fail to
                // parse with IllegalArgumentException give status 3, and nothing is sent.
                if (extras != null) {
                    try {
                        val flags = com.google.android.datatransport.cct.a.a(extras)
                        apiKey = flags.b_3
                        val endpoint = flags.a
                        if (endpoint != null) {
                            url = com.google.android.datatransport.cct.b.b(endpoint)
                        }
                    } catch (e: IllegalArgumentException) {
                        return@response com.google.android.datatransport.runtime.backends.a(3, -1L)
                    }
                }
                try {
                    var request = RequestHolder(url, batchedRequest, apiKey, 15)
                    val doSend = com.garlano.ituner.media.service2.MediaServiceConnection(cct, 15)
                    var httpResponse: y0
                    // Follows at most five redirects.
                    do {
                        httpResponse = doSend.sendRequest(request)
                        // A redirect keeps the same payload and API key and only replaces the URL.
                        val redirect = httpResponse.c as URL?
                        val nextRequest = if (redirect != null) {
                            io.ktor.util.pipeline.k.l(redirect, "CctTransportBackend", "Following redirect to: %s")
                            RequestHolder(
                                redirect,
                                request.payload as com.google.android.datatransport.cct.internal.n,
                                request.apiKey as String?,
                                15
                            )
                        } else {
                            null
                        }
                        if (nextRequest != null) {
                            request = nextRequest
                        }
                    } while (nextRequest != null && --redirectsLeft >= 1)
                    // 200 gives status 1 with the value from the response. 400 gives status 4.
                    // Other codes below 500, except 404, give status 3. 404 and every code of 500
                    // or above give status 2, so 503 leads to a retry while 401 does not.
                    val code = httpResponse.a
                    if (code == 200) {
                        return@response com.google.android.datatransport.runtime.backends.a(1, httpResponse.b)
                    }
                    return@response if (code < 500 && code != 404) {
                        if (code == 400) {
                            com.google.android.datatransport.runtime.backends.a(4, -1L)
                        } else {
                            com.google.android.datatransport.runtime.backends.a(3, -1L)
                        }
                    } else {
                        com.google.android.datatransport.runtime.backends.a(2, -1L)
                    }
                } catch (e: IOException) {
                    Log.isLoggable("TRuntime.CctTransportBackend", 6)
                    // Network failures get the same status as server errors, so they take the
                    // reschedule path below.
                    return@response com.google.android.datatransport.runtime.backends.a(2, -1L)
                }
            }
            val status = response.a
            // Returning here skips the final store call after the loop, so waitMillis from earlier
            // batches in this run is handed on only through the store call just above.
            if (status == 2) {
                objectStore.r(
                    com.google.android.datatransport.runtime.scheduling.jobscheduling.e(this, iterable, tp, waitMillis)
                )
                (viewListener as RequestHolder).schedule(tp, attemptNumber + 1, true)
                return
            }
            // Every status other than 2 hands the batch to the store before the status-specific
            // steps below.
            objectStore.r(androidx.car.app.notification.a(26, this, iterable))
            if (status == 1) {
                // Keeps the largest value seen during this run; returns of 0, 3000 and 1000 leave
                // 3000.
                waitMillis = maxOf(waitMillis, response.b)
                if (extras != null) {
                    objectStore.r(com.garlano.ituner.media.service2.MediaServiceConnection(this, 16))
                }
            } else if (status == 4) {
                // Counts the batch's events per backend name; two events for one backend and one
                // for another give 2 and 1.
                val countsByBackend = HashMap<String, Int>()
                for (item in iterable) {
                    val backendName = (item as com.google.android.datatransport.runtime.scheduling.persistence.b).c.a
                    if (!countsByBackend.containsKey(backendName)) {
                        countsByBackend[backendName] = 1
                        continue
                    }
                    countsByBackend[backendName] = countsByBackend[backendName]!! + 1
                }
                objectStore.r(androidx.car.app.notification.a(27, this, countsByBackend))
            }
        }
        // Reached only when the store reports no pending events; the accumulated waitMillis is
        // passed on with tp.
        objectStore.r(androidx.media3.exoplayer.analytics.y(waitMillis, this, tp))
    }
}
