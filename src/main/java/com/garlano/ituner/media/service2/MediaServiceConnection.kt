/*
 * Implements many unrelated callback interfaces in one class: the integer kind picks a behaviour
 * and the untyped target holds the object that behaviour works on, both fixed by a constructor.
 * Each override casts target to the type it expects and forwards to it, while onGridToggled,
 * execute and invoke also branch on kind, so a kind and a target type must be paired correctly at
 * construction or the cast throws ClassCastException. The grid path updates a fragment's adapter,
 * hands the choice on under a preference key, broadcasts a change event and records analytics.
 * Other paths turn a tensor file into a model for a list of rules, turn a marketing-popup result
 * into analytics and navigation, post a gzip JSON batch over HTTP, run SQLite transactions on an
 * event store, and pass player events on to listeners.
 */
package com.garlano.ituner.media.service2

import android.os.Bundle
import android.util.Base64
import android.util.Log
import androidx.fragment.app.p1
import androidx.media3.exoplayer.source.y0
import com.garlano.ituner.managers.analytics.AnalyticsManager
import com.garlano.ituner.managers.analytics.events.GridPresentationSelected
import com.garlano.ituner.managers.analytics.events.ListPresentationSelected
import com.garlano.ituner.managers.analytics.events.MarketingPopupAction
import com.garlano.mytuner.dataprovider.helpers.EventsHelper
import com.garlano.mytunerlib.core.EventLink
import com.garlano.mytunerlib.http.RequestHolder
import com.applovin.impl.j5
import com.applovin.shadow.okhttp3.Call
import com.applovin.shadow.okhttp3.EventListener
import com.applovin.shadow.okhttp3.internal.Util
import com.tordato.countryradios.base.customviews.GridToggleListener
import com.tordato.countryradios.fragments.SearchResultsFullFragment
import com.tordato.countryradios.remoteconfig.marketing.NoNavigation
import com.tordato.countryradios.remoteconfig.marketing.OpenLocalsTab
import com.tordato.countryradios.remoteconfig.marketing.OpenNationalsTab
import com.tordato.countryradios.remoteconfig.marketing.OpenNationalsWithTooltip
import com.tordato.countryradios.remoteconfig.marketing.OpenPodcastsTab
import com.tordato.countryradios.remoteconfig.marketing.OpenWorldTab
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.countryradios.screens.main.OpenItemAction
import com.tordato.countryradios.screens.main.RadioMarketingPayload
import com.tordato.countryradios.screens.main.TooltipRequest
import com.tordato.countryradios.screens.regions.detail.RegionDetailFragment
import com.tordato.countryradios.screens.world.filterlist.WorldPlayablesFilterListFragment
import com.tordato.radios.egypt.R
import com.obrazo.sdk.youtube.player.listeners.YouTubePlayerInitListener
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.i1
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.r0
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.encoders.EncodingException
import com.ironsource.adqualitysdk.sdk.resolver.nb
import com.ironsource.adqualitysdk.sdk.resolver.ob
import net.pubnative.lite.sdk.HyBid
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import org.json.JSONObject

/**
 * Holds no mutable state, since kind and target never change after construction; methods that
 * never read kind depend only on the runtime type of target.
 */
class MediaServiceConnection :
        androidx.arch.core.util.Function<Any?, Any?>,
        com.applovin.impl.sdk.d.b,
        EventListener.Factory,
        GridToggleListener,
        p1,
        OnSuccessListener<Any?>,
        YouTubePlayerInitListener,
        com.facebook.appevents.internal.l,
        HyBid.InitialisationListener,
        com.google.android.datatransport.runtime.synchronization.a,
        com.google.android.exoplayer2.util.i,
        com.google.android.exoplayer2.extractor.b {

    /**
     * Read only by onGridToggled (4, 7, otherwise), execute (16, 17, 18, otherwise) and invoke (20
     * to 26, otherwise); a value outside a method's listed cases falls to that method's else
     * branch.
     */
    @JvmField val kind: Int
    /**
     * Untyped on purpose so one field can serve every role; each method casts it on use, and a
     * wrong type shows up only when that method runs.
     */
    @JvmField val target: Any?

    constructor(
            analytics: com.google.android.exoplayer2.analytics.a?,
            source: com.google.android.exoplayer2.source.n?,
            reader: androidx.media3.exoplayer.rtsp.reader.g?,
            error: IOException?,
            flag: Boolean,
    ) {
        // Only reader is kept, and kind is fixed at 25, so a later invoke passes reader to the
        // listener's b; analytics, source, error and flag are dropped.
        this.kind = 25
        this.target = reader
    }

    /**
     * The analytics argument is accepted but not stored; only target and kind are kept.
     */
    constructor(analytics: com.google.android.exoplayer2.analytics.a?, target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The three branches run the same four steps on different fragments: kind 4 uses
     * SearchResultsFullFragment, kind 7 RegionDetailFragment, and any other kind
     * WorldPlayablesFilterListFragment, so an unexpected kind ends in a cast to the world list
     * fragment.
     */
    override fun onGridToggled(isGrid: Boolean) {
        when (this.kind) {
            4 -> {
                val fragment = this.target as SearchResultsFullFragment
                // With no adapter yet, the list is left as it is, but the preference, broadcast
                // and analytics steps below still run.
                fragment.adapter?.let { it.gridMode = isGrid }
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this callback must only fire while the fragment is on screen.
                val application = fragment.requireActivity().application
                val analytics = fragment.analytics
                // All three branches pass the same pref_key_best_list_is_grid resource id with the
                // flag, so every screen here uses one shared key.
                _COROUTINE.a.B(
                        application,
                        R.string.pref_key_best_list_is_grid,
                        isGrid
                )
                // The broadcast goes out on every toggle, including one that repeats the current
                // mode.
                EventsHelper.sendEvent(
                        application,
                        "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED"
                )
                // Only this branch reads analytics as nullable and skips dispatch when it is
                // missing; the other two branches cast to a non-null AnalyticsManager.
                if (isGrid) {
                    analytics?.dispatchEvent(GridPresentationSelected)
                } else {
                    analytics?.dispatchEvent(
                            ListPresentationSelected
                    )
                }
            }
            7 -> {
                val fragment = this.target as RegionDetailFragment
                fragment.adapter?.let { it.isGridModeEnabled = isGrid }
                val application = fragment.requireActivity().application
                // Throws ClassCastException if the fragment's analyticsManager is of any other
                // type.
                val analytics = fragment.analyticsManager as AnalyticsManager
                _COROUTINE.a.B(
                        application,
                        R.string.pref_key_best_list_is_grid,
                        isGrid
                )
                EventsHelper.sendEvent(
                        application,
                        "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED"
                )
                if (isGrid) {
                    analytics.dispatchEvent(
                            GridPresentationSelected
                    )
                } else {
                    analytics.dispatchEvent(
                            ListPresentationSelected
                    )
                }
            }
            else -> {
                val fragment = this.target as WorldPlayablesFilterListFragment
                fragment.adapter?.let { it.isGridModeEnabled = isGrid }
                val application = fragment.requireActivity().application
                // Reading value creates the lazy manager on first use, so the first toggle may be
                // what builds it.
                val analytics = fragment.analyticsManagerLazy.value as AnalyticsManager
                _COROUTINE.a.B(
                        application,
                        R.string.pref_key_best_list_is_grid,
                        isGrid
                )
                EventsHelper.sendEvent(
                        application,
                        "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED"
                )
                if (isGrid) {
                    analytics.dispatchEvent(
                            GridPresentationSelected
                    )
                } else {
                    analytics.dispatchEvent(
                            ListPresentationSelected
                    )
                }
            }
        }
    }

    /**
     * Forwards the task and the target to the static e.d.
     */
    override fun a(task: com.applovin.impl.sdk.d.a?) {
        com.applovin.impl.sdk.e.d(this.target as com.applovin.impl.sdk.e?, task)
    }

    /**
     * Forwards the argument, cast to j5, and the target to the static ad.b.r and returns its
     * result.
     */
    override fun apply(obj: Any?): Any? =
            com.applovin.impl.sdk.ad.b.r(
                    this.target as com.applovin.impl.sdk.ad.e?,
                    obj as j5?
            )

    /**
     * Parses the tensor file into named weights, renames them through a key mapping, builds a
     * model from them and attaches it to every rule in the target list. A failure at any stage
     * leaves model null, and then no rule is touched.
     */
    override fun b(file: File?) {
        val list = this.target as ArrayList<com.facebook.appevents.ml.g>
        // Model file layout: 4-byte little-endian header length, a JSON header mapping
        // tensor names to shapes, then the little-endian float data of each tensor.
        var weights: HashMap<String, com.facebook.appevents.ml.b>? = null
        // When the class of j is already in the set held in crashshield.a.a, parsing is skipped,
        // weights stays null and the whole method does nothing.
        if (!com.facebook.internal.instrument.crashshield.a.a.contains(com.facebook.appevents.ml.j::class.java)) {
            try {
                val stream = FileInputStream(file)
                val available: Int
                val bytes: ByteArray
                try {
                    // The available byte count is used as the file length, and the whole file is
                    // read into memory at once.
                    available = stream.available()
                    val dataStream = DataInputStream(stream)
                    bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                } finally {
                    stream.close()
                }
                // A file under 4 bytes has no length field, so weights stays null.
                if (available >= 4) {
                    val header = ByteBuffer.wrap(bytes, 0, 4)
                    header.order(ByteOrder.LITTLE_ENDIAN)
                    val headerLength = header.getInt()
                    // Tensor data starts right after the length field and the header; with
                    // headerLength 20, offset starts at 24.
                    var offset = headerLength + 4
                    if (available >= offset) {
                        val info = JSONObject(String(bytes, 4, headerLength, kotlin.text.a.a))
                        val names = info.names()
                        val count = names.length()
                        val keys = arrayOfNulls<String>(count)
                        for (index in 0 until count) {
                            keys[index] = names.getString(index)
                        }
                        // Sorting fixes the order in which tensors are read, and that order
                        // decides their byte offsets; for keys "w2" and "w1", the data for "w1" is
                        // read first whatever order the JSON lists them in.
                        if (count > 1) {
                            Arrays.sort(keys)
                        }
                        val parsed = HashMap<String, com.facebook.appevents.ml.b>()
                        var truncated = false
                        for (key in keys) {
                            if (key == null) continue
                            val shape = info.getJSONArray(key)
                            val rank = shape.length()
                            val dimensions = IntArray(rank)
                            // The element count is the product of the dimensions; shape [2, 3]
                            // gives 6, and an empty shape gives 1.
                            var size = 1
                            for (axis in 0 until rank) {
                                dimensions[axis] = shape.getInt(axis)
                                size *= dimensions[axis]
                            }
                            // Each element is a 4-byte float, so shape [2, 3] needs 24 bytes;
                            // starting at offset 24 this tensor ends at 48.
                            val byteCount = size * 4
                            val end = offset + byteCount
                            // One tensor running past the end of the file throws away every tensor
                            // parsed so far, not only the last one.
                            if (end > available) {
                                truncated = true
                                break
                            }
                            val data = ByteBuffer.wrap(bytes, offset, byteCount)
                            data.order(ByteOrder.LITTLE_ENDIAN)
                            val tensor = com.facebook.appevents.ml.b(dimensions)
                            // Copies exactly size floats into tensor.c, starting at index 0.
                            data.asFloatBuffer().get(tensor.c, 0, size)
                            parsed[key] = tensor
                            // The next tensor begins where this one ended, so tensors are packed
                            // back to back with no padding.
                            offset = end
                        }
                        if (!truncated) {
                            weights = parsed
                        }
                    }
                }
            } catch (e: Exception) {
                // an unreadable file leaves the weights unset
            } catch (t: Throwable) {
                // Other throwables are passed to crashshield.a.a together with the class of j.
                com.facebook.internal.instrument.crashshield.a.a(com.facebook.appevents.ml.j::class.java, t)
            }
        }
        // Renaming keeps all tensors or none: one missing mapped name cancels the whole result.
        var remapped: HashMap<String, com.facebook.appevents.ml.b>? = null
        if (weights != null) {
            // The mapping comes from d.m_3 unless the class of d is in the crash-shield set or
            // reading it throws, and in those cases it is null.
            val keyMapping =
                    if (!com.facebook.internal.instrument.crashshield.a.a.contains(com.facebook.appevents.ml.d::class.java)) {
                        try {
                            com.facebook.appevents.ml.d.m_3
                        } catch (th: Throwable) {
                            com.facebook.internal.instrument.crashshield.a.a(
                                    com.facebook.appevents.ml.d::class.java,
                                    th
                            )
                            null
                        }
                    } else {
                        null
                    }
            val hashMap = HashMap<String, com.facebook.appevents.ml.b>()
            var missingKey = false
            for (entry in weights.entries) {
                var key: String = entry.key
                // A key found in the mapping is renamed to its value, and a key not found keeps
                // its own name; for mapping {"a": "x"}, tensors "a" and "b" become "x" and "b". A
                // key that maps to null stops the loop and sets missingKey.
                if (keyMapping!!.containsKey(entry.key)) {
                    val mapped = keyMapping[entry.key] as String?
                    if (mapped == null) {
                        missingKey = true
                        break
                    }
                    key = mapped
                }
                hashMap[key] = entry.value
            }
            if (!missingKey) {
                remapped = hashMap
            }
        }
        // Any exception from the model constructor gives null, so rules are left unchanged instead
        // of the error spreading.
        val model =
                if (remapped != null) {
                    try {
                        com.facebook.appevents.ml.d(remapped)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
        if (model != null) {
            // Each rule gets a key built by m.m from "_rule", rule.d and a builder already holding
            // rule.a and '_'; then f.b is called with rule.c, that key and a wrapper of the rule
            // and the model tagged 24.
            for (rule in list) {
                val ruleKey =
                        android.support.v4.media.m.m(
                                "_rule",
                                rule.d,
                                StringBuilder().append(rule.a).append('_')
                        )
                com.facebook.appevents.ml.f.b(
                        rule.c,
                        ruleKey,
                        androidx.car.app.notification.a(24, rule, model)
                )
            }
        }
    }

    /**
     * Computes (time * f) / 1000000 and passes it, with bounds 0 and k - 1, to b0.j; for f = 100
     * and time = 2,500,000 the first value is 250. Multiplying before dividing keeps the fraction
     * that dividing first would lose.
     */
    override fun c(time: Long): Long {
        val streamMetadata = this.target as androidx.media3.extractor.x
        return com.google.android.exoplayer2.util.b0.j(
                (time * streamMetadata.f) / 1000000,
                0L,
                streamMetadata.k - 1
        )
    }

    /**
     * Passes the listener held in target and the call to Util.a.
     */
    override fun create(call: Call): EventListener = Util.a(this.target as EventListener?, call)

    /**
     * Handles the marketing popup's result. The pending popup is taken and cleared first, so a
     * second result for the same popup returns at once. Analytics are sent for every result, and
     * navigation or playback follows only for "action_button" and "item".
     */
    override fun d(bundle: Bundle?, requestKey: String?) {
        val mainActivity = this.target as MainActivity
        val mainState = mainActivity.pendingMarketingPopup ?: return
        val marketingPopup = mainState.popup
        mainActivity.pendingMarketingPopup = null
        // A missing RESULT_ACTION becomes "" and so counts as "x_close"; a missing item id becomes
        // -1.
        val string = bundle!!.getString("RESULT_ACTION") ?: ""
        val itemId = bundle.getLong("RESULT_ITEM_ID", -1L)
        val actionTarget = marketingPopup.actionTarget
        val contentType = marketingPopup.promotedFunction
        contentType.toString()
        val trackingSuffix =
                when (string) {
                    "action_button" -> "action_button"
                    "item" -> {
                        // The prefix comes from the position of promotedFunction; for position 1
                        // and item id 42, h.i receives 42 and "podcast_".
                        val prefix =
                                when (contentType.ordinal) {
                                    0 -> "radio_"
                                    1 -> "podcast_"
                                    2 -> "local_"
                                    3 -> "world_"
                                    4 -> "item_"
                                    else -> throw NoWhenBranchMatchedException()
                                }
                        androidx.compose.foundation.text.modifiers.h.i(itemId, prefix)
                    }
                    else -> "x_close"
                }
        // Sent before any navigation, so the event is recorded even when the item lookup below
        // finds nothing and returns.
        mainActivity.analyticsManager.dispatchEvent(
                MarketingPopupAction(
                        marketingPopup.popupId,
                        mainState.sessionNumber,
                        trackingSuffix
                )
        )
        actionTarget.toString()
        // Only the action button navigates; every other result except "item" ends after analytics.
        if (string == "action_button") {
            when (actionTarget) {
                OpenLocalsTab ->
                        (mainActivity.binding.bottomNavigation as BottomNavigationView).setSelectedItemId(R.id.tab_locals)
                OpenNationalsTab ->
                        (mainActivity.binding.bottomNavigation as BottomNavigationView).setSelectedItemId(R.id.tab_nationals)
                OpenPodcastsTab ->
                        (mainActivity.binding.bottomNavigation as BottomNavigationView).setSelectedItemId(R.id.tab_podcasts)
                OpenWorldTab -> {
                    (mainActivity.binding.bottomNavigation as BottomNavigationView).setSelectedItemId(R.id.tab_world)
                }
                is OpenNationalsWithTooltip -> {
                    ((mainActivity.binding.bottomNavigation) as BottomNavigationView).setSelectedItemId(
                            R.id.tab_nationals
                    )
                    // The tooltip request is posted as a value rather than shown directly, so it
                    // reaches observers later on the main thread, after the tab has been selected.
                    val viewModel = mainActivity.viewModel
                    val tooltip = (actionTarget as OpenNationalsWithTooltip).tooltip
                    viewModel
                            .tooltipRequests
                            .postValue(
                                    TooltipRequest(tooltip)
                            )
                }
                // Recognised but takes no action, so a popup can offer a button that only closes
                // it.
                NoNavigation -> {}
                else -> throw NoWhenBranchMatchedException()
            }
        } else if (string == "item") {
            // An id not in itemsById, including the default -1, returns here after analytics are
            // already sent.
            val item = mainState.itemsById[itemId] ?: return
            when (val action = item.payload) {
                is OpenItemAction -> {
                    // Opens the item that the payload carries, passing true.
                    mainActivity.showItem(
                            action.item,
                            true
                    )
                }
                is RadioMarketingPayload -> {
                    val radioItem = action.playable
                    val mediaService = mainActivity.mediaBrowserConnection
                    // With no connected media controller the radio is not played and the method
                    // returns quietly.
                    val mediaController = mediaService.mediaController?.let { android.support.v4.media.i(mainActivity, it.sessionToken) } ?: return
                    val transportControls = mediaController.p()
                    // Cleared before the play request is sent, so starting this radio does not
                    // open the player screen by itself.
                    mainActivity.autoShowPlayer = false
                    transportControls.a(
                            Bundle(1).apply {
                                // The extras tag the play request with "MARKETING_POPUP_RADIO"
                                // under "tordato.STATISTICS".
                                putString(
                                        "tordato.STATISTICS",
                                        "MARKETING_POPUP_RADIO"
                                )
                            },
                            radioItem.mediaID
                    )
                    kotlin.jvm.a.s(true, true, true)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    // Posts the gzip-compressed JSON batch; only failures while writing the body are mapped to status codes here.
    @Throws(IOException::class)
    fun sendRequest(request: RequestHolder): y0 {
        // Every early return below builds y0 from a status code, a URL or null, and 0; only a 200
        // response reads a long value from the body.
        val backend = this.target as com.google.android.datatransport.cct.b
        val url = request.url
        if (Log.isLoggable("TRuntime.CctTransportBackend", 4)) {
            String.format("Making request to: %s", url)
        }
        val httpURLConnection = url.openConnection() as HttpURLConnection
        // Connection setup may take up to 30 seconds; the read timeout comes from backend.g.
        httpURLConnection.connectTimeout = 30000
        httpURLConnection.readTimeout = backend.g
        httpURLConnection.doOutput = true
        // Redirects are not followed, so a 301, 302 or 307 is handed back to the caller together
        // with its Location.
        httpURLConnection.instanceFollowRedirects = false
        httpURLConnection.requestMethod = "POST"
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        // The key header is added only when the request has one.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The inner use closes the gzip stream first, which writes its trailer before the
            // connection's output stream closes.
            httpURLConnection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gZIPOutputStream ->
                    backend.a_3.encode(
                            request.payload as com.google.android.datatransport.cct.internal.n,
                            BufferedWriter(OutputStreamWriter(gZIPOutputStream))
                    )
                }
            }
        } catch (e: ConnectException) {
            // These catch clauses go from most specific to most general: connection and host
            // errors map to 500, encoding and other I/O errors to 400, and ConnectException and
            // UnknownHostException must stay before IOException to keep their 500.
            Log.isLoggable("TRuntime.CctTransportBackend", 6)
            return y0(500, null, 0L)
        } catch (e2: UnknownHostException) {
            Log.isLoggable("TRuntime.CctTransportBackend", 6)
            return y0(500, null, 0L)
        } catch (e3: EncodingException) {
            Log.isLoggable("TRuntime.CctTransportBackend", 6)
            return y0(400, null, 0L)
        } catch (e4: IOException) {
            Log.isLoggable("TRuntime.CctTransportBackend", 6)
            return y0(400, null, 0L)
        }
        // This runs outside the try, so an IOException from here on reaches the caller, as
        // declared by @Throws.
        val responseCode = httpURLConnection.responseCode
        if (Log.isLoggable("TRuntime.CctTransportBackend", 4)) {
            String.format("Status Code: %d", responseCode)
        }
        io.ktor.util.pipeline.k.l(
                httpURLConnection.getHeaderField("Content-Type"),
                "CctTransportBackend",
                "Content-Type: %s"
        )
        io.ktor.util.pipeline.k.l(
                httpURLConnection.getHeaderField("Content-Encoding"),
                "CctTransportBackend",
                "Content-Encoding: %s"
        )
        // Redirect codes return at once with a URL built from the Location header, and the body is
        // not read.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return y0(
                    responseCode,
                    URL(httpURLConnection.getHeaderField("Location")),
                    0L
            )
        }
        // Any other status except 200 is returned with no URL and 0, and its body is not read.
        if (responseCode != 200) {
            return y0(responseCode, null, 0L)
        }
        val inputStream = httpURLConnection.inputStream
        return inputStream.use { input ->
            val inputStream2: InputStream =
                    if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(input)
                    } else {
                        input
                    }
            inputStream2.use { stream ->
                val nextRequestMillis =
                        com.google.android.datatransport.cct.internal.v
                                .a(BufferedReader(InputStreamReader(stream)))
                                .a
                y0(responseCode, null, nextRequestMillis)
            }
        }
    }

    /**
     * Each kind runs its own database work inside one transaction; endTransaction in finally rolls
     * back any branch that throws before setTransactionSuccessful.
     */
    override fun execute(): Any? {
        return when (this.kind) {
            // Clears the dropped-event counters and records the metrics upload time.
            16 -> {
                // Kind 16 reaches the store through EventLink.state, not directly from target as
                // the other branches do.
                val store =
                        (this.target as EventLink).state as
                                com.google.android.datatransport.runtime.scheduling.persistence.i
                // Deleting the dropped counts and stamping the upload time commit together, so
                // they cannot end up out of step.
                val db = store.h()
                db.beginTransaction()
                try {
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    db
                            .compileStatement(
                                    "UPDATE global_log_event_state SET last_metrics_upload_ms=" +
                                            store.b.time
                            )
                            .execute()
                    db.setTransactionSuccessful()
                    return null
                } finally {
                    db.endTransaction()
                }
            }
            // Loads the dropped-event counters into client metrics.
            17 -> {
                val store = this.target as com.google.android.datatransport.runtime.scheduling.persistence.i
                val metricsDefault = com.google.android.datatransport.runtime.firebase.transport.a.e
                val metricsBuilder = nb()
                metricsBuilder.a_3 = null
                metricsBuilder.b_3 = ArrayList<Any?>()
                metricsBuilder.c = null
                metricsBuilder.d = ""
                // The map, the store and the builder go into a callback tagged 18, and i.t applies
                // that callback to the cursor to produce the result.
                val droppedEvents = HashMap<Any?, Any?>()
                val db = store.h()
                db.beginTransaction()
                try {
                    val cursorRawQuery =
                            db.rawQuery(
                                    "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                    arrayOf<String>()
                            )
                    val metrics =
                            com.google.android.datatransport.runtime.scheduling.persistence.i.t(
                                    cursorRawQuery,
                                    androidx.car.app.utils.a(store, droppedEvents, metricsBuilder, 18)
                            ) as com.google.android.datatransport.runtime.firebase.transport.a?

                    db.setTransactionSuccessful()
                    // Returning inside try still runs finally, and since setTransactionSuccessful
                    // has already run, the read transaction commits.
                    return metrics
                } finally {
                    db.endTransaction()
                }
            }
            // Deletes events older than the retention window, counting them as dropped.
            18 -> {
                val store = this.target as com.google.android.datatransport.runtime.scheduling.persistence.i
                // Events stamped before the current time minus store.d.d are expired; with a
                // current time of 10,000,000 and d.d of 3,000,000, the cutoff is 7,000,000.
                val cutoff = store.b.time - store.d.d

                val db = store.h()
                db.beginTransaction()
                try {
                    val args = arrayOf(java.lang.String.valueOf(cutoff))
                    // Counts grouped by transport are reported to store.q as MESSAGE_TOO_OLD
                    // before the delete, using the same cutoff in the same transaction, so the
                    // counts match the rows removed.
                    db.rawQuery(
                                    "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                                    args
                            )
                            .use { cursor ->
                                while (cursor.moveToNext()) {
                                    store.q(
                                            cursor.getInt(0).toLong(),
                                            com.google.android.datatransport.runtime.firebase.transport.c.MESSAGE_TOO_OLD,
                                            cursor.getString(1)
                                    )
                                }
                            }
                    val iNumDeleted =
                            db.delete(
                                    "events",
                                    "timestamp_ms < ?",
                                    args
                            )

                    db.setTransactionSuccessful()
                    // The number of rows deleted is returned.
                    return iNumDeleted
                } finally {
                    db.endTransaction()
                }
            }
            // Reschedules every transport context that still has pending events.
            else -> {
                // The target's b_3 field supplies the store, and its c_3 field supplies the
                // RequestHolder used for scheduling.
                val resourceManager = this.target as ob
                val db =
                        (resourceManager.b_3 as com.google.android.datatransport.runtime.scheduling.persistence.i)
                                .h()
                db.beginTransaction()
                val list = ArrayList<com.google.android.datatransport.runtime.j>()
                try {
                    // The join with events keeps only contexts that have at least one stored
                    // event, and distinct lists each such context once.
                    db.rawQuery(
                                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e" +
                                            " WHERE e.context_id = t._id",
                                    arrayOf<String>()
                            )
                            .use { cursor ->
                                while (cursor.moveToNext()) {
                                    val builder = com.google.android.datatransport.runtime.j.a()
                                    builder.setName(cursor.getString(1))
                                    // The stored integer priority is turned back into a value by
                                    // util.a.b.
                                    builder.attribute =
                                            com.google.android.datatransport.runtime.util.a
                                                    .b(cursor.getInt(2))
                                    val extras = cursor.getString(3)
                                    // Extras are stored as Base64 text and decoded with flag 0; a
                                    // null column stays null.
                                    builder.payload = if (extras == null) null else Base64.decode(extras, 0)
                                    list.add(builder.build())
                                }
                            }
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                // Scheduling runs only after the transaction has ended, so no scheduling call
                // happens while the database transaction is open.
                for (context in list) {
                    (resourceManager.c_3 as RequestHolder)
                            .schedule(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Kinds 20 to 24 pass the target to a player listener, 25 and 26 pass it to the listener type
     * c, and any other kind passes a decoder value to c's d.
     */
    override fun invoke(obj: Any) {
        when (this.kind) {
            20 -> (obj as i1).onMediaMetadataChanged(this.target as r0)
            21 ->
                    (obj as i1).onTrackSelectionParametersChanged(
                            this.target as com.google.android.exoplayer2.trackselection.w
                    )
            22 -> (obj as i1).onCues(this.target as com.google.android.exoplayer2.text.c)
            // Kind 23 does not pass target itself; it passes the P field of target's a.
            23 -> (obj as i1).onMediaMetadataChanged((this.target as com.google.android.exoplayer2.q).a.P)
            24 -> (obj as i1).onMetadata(this.target as Metadata)
            25 ->
                    (obj as com.google.android.exoplayer2.analytics.c).b(
                            this.target as androidx.media3.exoplayer.rtsp.reader.g
                    )
            26 ->
                    (obj as com.google.android.exoplayer2.analytics.c).onPlayerError(
                            this.target as PlaybackException
                    )
            else ->
                    (obj as com.google.android.exoplayer2.analytics.c).d(
                            this.target as com.google.android.exoplayer2.decoder.c
                    )
        }
    }

    /**
     * Passes the target callback and the success flag to the static VerveMediationAdapter.a.
     */
    override fun onInitialisationFinished(success: Boolean) {
        com.google.ads.mediation.verve.VerveMediationAdapter.a(
                this.target as InitializationCompleteCallback?,
                success
        )
    }

    /**
     * Passes the result on by invoking the target.
     */
    override fun onSuccess(obj: Any?) {
        (this.target as androidx.navigation.internal.g).invoke(obj)
    }
}
