/*
 * Provides an abstract record store whose every method has an inert default, plus a companion of
 * static helpers and shared process-wide state. The subclasses override only the statements their
 * table supports. The companion keeps string and long preferences in a SQLite table called
 * preferences, encrypting each value on write and decrypting it on read. The getLongPreference and
 * putLongPreference calls go through the string pair. Items are filtered by the shared volatile
 * geolocation, which stays null until set elsewhere. Remaining helpers cover transports by URL
 * scheme, RSA key parsing and signature checks, an OpenID key fetch with a bounded wait, spans,
 * views, window insets, coroutines and reactive streams.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.internal.firebase.inappmessaging.v1.sdkserving

import android.app.Activity
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.text.SpannableStringBuilder
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.Window
import androidx.compose.runtime.u
import androidx.compose.ui.graphics.a0
import androidx.compose.ui.graphics.m0
import com.garlano.coreprovider.ads.banners.CloudXBannerAd
import com.garlano.mytuner.dataprovider.api.APIResponse
import com.garlano.mytuner.dataprovider.db.objects.BaseMediaItem
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytunerlib.model4.records.RecordStore
import com.garlano.mytunerlib.callbacks.TimedState
import com.garlano.player.transport.FileTransport
import com.garlano.player.transport.HttpMmsTransport
import com.garlano.player.transport.HttpTransport
import com.garlano.player.transport.StreamingTransport
import com.facebook.z
import java.net.MalformedURLException
import java.net.URL
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.e0
import kotlinx.coroutines.flow.j1
import kotlinx.coroutines.flow.m
import kotlinx.coroutines.internal.r
import kotlinx.coroutines.v
import sdk.network.CipherHelper
import sdk.network.CrowdDatabaseHelper

/**
 * Every default here writes nothing and returns an empty list, null, 0 or -1, so a subclass that
 * overrides nothing behaves as an empty store.
 */
abstract class q protected constructor() : RecordStore {
    /**
     * The Room DAOs' base (TunesDatabase's DAOs extend it): each DAO overrides the statements its
     * table has; a statement a table lacks touches no row and finds nothing.
     */
    override fun findRecord(
        first: Int,
        second: String
    ): TimedState? = c(first, second)

    /**
     * Both lookups meet in c_4: overriding c_4 alone also changes findRecord, because the default
     * c takes its first element.
     */
    override fun findRecords(first: Int, second: String): List<TimedState> = c_4(first, second)

    /** findRecord under the name the DAOs override (they run it in a transaction). */
    open fun c(first: Int, second: String): TimedState? {
        // An empty list from c_4 gives null, so "no match" and "no override" look the same to
        // callers.
        return c_4(first, second).firstOrNull()
    }

    /** findRecords under the name the DAOs override: the rows of [first] that match [second]. */
    open fun c_4(first: Int, second: String): List<TimedState> = emptyList()

    /**
     * The count that m returns is dropped, so callers of processItems cannot tell how many rows
     * changed.
     */
    open fun processItems(
        items: ArrayList<*>
    ) {
        m(items)
    }

    /** Deletes every row. */
    open fun a() {}

    /** Deletes the rows by the value; gives how many went. */
    open fun b(value: Long): Int = 0

    /** Inserts the row; gives its id, -1 when none was inserted. */
    open fun d(entry: TimedState): Long = -1L

    /**
     * Kotlin picks between the two d overloads by the argument's static type at compile time; this
     * TrackRecord one also defaults to -1.
     */
    open fun d(entry: com.garlano.mytunerlib.model.track.TrackRecord): Long = -1L

    /** The latest rows, at most [limit]. */
    open fun e(limit: Int): List<*> = emptyList<Any?>()

    /** The row with the id, or null. */
    open fun f(id: Long): TimedState? = null

    /** Deletes by the value; gives how many went. */
    open fun g(value: Long): Int = 0

    /** The row found by the value, or null. */
    open fun h(value: Long): TimedState? = null

    /** Deletes the rows with these ids; gives how many went. */
    open fun i(ids: List<*>): Int = 0

    /** The rows of one kind, at most [limit]. */
    open fun j(limit: Int): List<*> = emptyList<Any?>()

    /** Inserts or replaces the row; gives its id, -1 when none was written. */
    open fun k(entry: TimedState): Long = -1L

    /**
     * The TrackRecord overload of k defaults to -1 like the TimedState one, so an override of one
     * overload leaves the other inert.
     */
    open fun k(entry: com.garlano.mytunerlib.model.track.TrackRecord): Long = -1L

    /** The row of [name] found by the value, or null. */
    open fun l(value: Long, name: String?): TimedState? = null

    /** Updates the rows with these ids; gives how many changed. */
    open fun m(ids: ArrayList<*>): Int = 0

    /** Inserts the rows; gives their ids. */
    open fun n(entries: List<*>): List<*> = emptyList<Any?>()

    /** Updates the row; gives how many changed. */
    open fun o(entry: TimedState): Int = 0

    open fun o(entry: com.garlano.mytunerlib.model.track.TrackRecord): Int = 0

    /** Inserts or replaces the rows; gives their ids. */
    open fun p(entries: List<*>): List<*> = emptyList<Any?>()

    companion object {
        @Volatile
        @JvmField var bannerAd: CloudXBannerAd? = null
        @JvmField var cachedKey: String? = null
        @JvmField var cachedValue: String? = null
        // C and isAllowedByGeolocation both read geolocation; while it is null they allow every
        // item.
        @Volatile
        @JvmField var geolocation: APIResponse.Geolocation? = null
        @Volatile
        @JvmField var initialized: Boolean = false
        @JvmField var networkClient: com.airbnb.lottie.network.c? = null
        /** The same app-unlock state under the name the screens and adapters read (set with networkClient). */
        lateinit var f_3: com.airbnb.lottie.network.c
        /** The app's codename and store address (manifest meta-data), set by the Application. */
        @JvmField var b: String = ""
        @JvmField var c: String? = null
        /** True while the geolocation is being looked up. */
        @Volatile
        @JvmField var e: Boolean = false
        
        /**
         * Whether [item] may play where the user is: a station that names geolocation codes plays
         * only where one of the user's codes (or country) is among them; with the user's
         * geolocation not known yet, or for other items, it may.
         */
        @JvmStatic fun C(item: BaseMediaItem?): Boolean {
            // The safe cast turns a null item or any non-Radio item into null codes, which then
            // gives true.
            val codes = (item as? Radio)?.getGeolocationCodes()
            val location = geolocation
            if (codes.isNullOrBlank() || location == null) return true
            // Codes "us, pt" become the set {US, PT}, and a user code " pt" matches after trimming
            // and uppercasing; the country code is checked alongside the code list.
            val allowed = codes.split(',').map { it.trim().uppercase() }.toSet()
            return (location.codes.toList() + listOfNotNull(location.countryCode)).any { it.trim().uppercase() in allowed }
        }

        /** The activity's screen height in pixels (the loading UI takes at most 60% of it). */
        @JvmStatic fun K(activity: android.app.Activity): Int = activity.resources.displayMetrics.heightPixels

        /** [dp] density-independent pixels in the activity's pixels. */
        @JvmStatic fun J(activity: android.app.Activity, dp: Int): Int =
            Math.round(dp * activity.resources.displayMetrics.density)

        // Reads the value column of the row whose key equals key, bound as a selection argument,
        // and decrypts it with the shared secret key.
        @JvmStatic fun getStringPreference(
            helper: CrowdDatabaseHelper,
            key: String
        ): String? {
            val selection = "key = ?"
            val selectionArgs = arrayOf(key)
            
            val cursor = helper.readableDatabase.query(
                "preferences",
                arrayOf("value"),
                selection,
                selectionArgs,
                null,
                null,
                null
            )
            
            // use closes the cursor even when reading throws; only the first matching row is read.
            val value = cursor.use { it ->
                if (it.moveToFirst()) it.getString(0) else null
            }
            
            if (value == null) {
                return null
            }
            
            // Any decryption failure yields null, just as a missing row or a stored NULL does, so
            // callers cannot tell them apart.
            return try {
                val secretKey = CipherHelper.getOrCreateSecretKey()
                CipherHelper.cipher.decrypt(value, secretKey)
            } catch (e: Exception) {
                null
            }
        }
        
        // Encrypts value with the shared secret key and writes it with key; getStringPreference
        // reverses this.
        @JvmStatic fun putStringPreference(
            helper: CrowdDatabaseHelper,
            key: String,
            value: String?
        ) {
            // If encryption throws, the method returns before writing, so any earlier value stays
            // in place; a null value is stored as SQL NULL and reads back as null.
            val encryptedValue = if (value != null) {
                try {
                    val secretKey = CipherHelper.getOrCreateSecretKey()
                    CipherHelper.cipher.encrypt(value, secretKey)
                } catch (e: Exception) {
                    return
                }
            } else {
                null
            }
            
            val values = ContentValues().apply {
                put("key", key)
                put("value", encryptedValue)
            }
            
            // With CONFLICT_REPLACE, a row that breaks a uniqueness constraint (for instance one
            // on key) is deleted before this insert, rather than failing.
            helper.writableDatabase.insertWithOnConflict(
                "preferences",
                null,
                values,
                SQLiteDatabase.CONFLICT_REPLACE
            )
        }
        
        @JvmStatic fun getLongPreference(
            helper: CrowdDatabaseHelper,
            key: String,
            default: Long
        ): Long {
            // The default is used when the row is missing, cannot be decrypted or is not a decimal
            // long; for example "12a" gives default.
            return getStringPreference(helper, key)?.toLongOrNull() ?: default
        }
        
        @JvmStatic fun putLongPreference(
            helper: CrowdDatabaseHelper,
            key: String,
            value: Long
        ) {
            // The long is stored as decimal text, so it is encrypted exactly like any string
            // preference.
            putStringPreference(helper, key, value.toString())
        }
        
        // Matches the scheme ignoring case, so "HTTPS" and "https" give the same transport; null
        // or any unlisted scheme gives null.
        @JvmStatic fun createTransport(scheme: String?): androidx.compose.runtime.tooling.b? {
            if (scheme == null) {
                return null
            } else if ("http".equals(scheme, true)) {
                // The http and https branches differ only in the constructor argument, 0 against
                // 1; both then clear their headers, connection and stream and set the length to
                // -1.
                val transport = HttpTransport(0)
                transport.headers = null
                transport.connection = null
                transport.contentLength = -1
                transport.inputStream = null
                return transport
            } else if ("https".equals(scheme, true)) {
                val transport = HttpTransport(1)
                transport.headers = null
                transport.connection = null
                transport.contentLength = -1
                transport.inputStream = null
                return transport
            } else if ("file".equals(scheme, true)) {
                val transport = FileTransport(6, false)
                transport.file = null
                return transport
            } else if ("rtsp".equals(scheme, true)) {
                return StreamingTransport(3)
            } else if ("mms".equals(scheme, true)) {
                return StreamingTransport(0)
            } else if ("mmsh".equals(scheme, true)) {
                // mmsh and mmst build the same HttpMmsTransport(0), while mms goes to
                // StreamingTransport(0).
                return HttpMmsTransport(0)
            } else if ("mmst".equals(scheme, true)) {
                return HttpMmsTransport(0)
            } else if ("rtmp".equals(scheme, true)) {
                return StreamingTransport(1)
            } else if ("rtmpt".equals(scheme, true)) {
                return StreamingTransport(2)
            } else {
                return null
            }
        }
        
        // Can throw MalformedURLException from building the URL and InterruptedException from the
        // wait below.
        @Throws(InterruptedException::class, MalformedURLException::class)
        @JvmStatic fun fetchOpenIdKeys(kid: String): String? {
            val url = URL("https", "www." + z.m, "/.well-known/oauth/openid/keys/")
            val mutex = ReentrantLock()
            val condition = mutex.newCondition()
            val result = Ref.ObjectRef<String?>()
            // The task gets the URL, the result holder, kid, the lock and its condition, so it can
            // store its answer in result.element and signal the condition.
            z.d().execute(androidx.work.d(url, result, kid, mutex, condition, 5))
            
            // await releases the lock while it waits, and it returns after at most 5000 ms even
            // without a signal.
            mutex.lock()
            try {
                condition.await(5000, TimeUnit.MILLISECONDS)
            } finally {
                mutex.unlock()
            }
            
            // After a timeout this is whatever the task has stored so far, and null if it has
            // stored nothing.
            return result.element
        }
        
        // Keeps at most one span of this class on an exact range with flags 33, so repeated calls
        // over the same text do not pile up spans.
        @JvmStatic fun applySpan(
            spannableString: SpannableStringBuilder,
            span: Any,
            start: Int,
            end: Int
        ) {
            // Only spans with the same class, the same start, the same end and flags 33 are
            // removed; overlapping spans with other bounds stay.
            for (oldSpan in spannableString.getSpans(start, end, span.javaClass)) {
                if (spannableString.getSpanStart(oldSpan) == start) {
                    if (spannableString.getSpanEnd(oldSpan) == end) {
                        if (spannableString.getSpanFlags(oldSpan) == 33) {
                            spannableString.removeSpan(oldSpan)
                        }
                    }
                }
            }
            spannableString.setSpan(span, start, end, 33)
        }
        
        // Checks an SHA256withRSA signature over the UTF-8 bytes of data, where sig is Base64
        // decoded with flags 8.
        @JvmStatic fun verifySignature(
            key: PublicKey?,
            data: String,
            sig: String
        ): Boolean {
            // Any exception, such as malformed Base64 or an unusable key, gives false, so a failed
            // check and a broken input look alike.
            return try {
                val signature = Signature.getInstance("SHA256withRSA")
                signature.initVerify(key)
                signature.update(data.toByteArray(Charsets.UTF_8))
                signature.verify(Base64.decode(sig, 8))
            } catch (e: Exception) {
                false
            }
        }
        
        // Uses the configuration's screenHeightDp rather than the display metrics that K reads;
        // for example, 731 dp at density 2.625 gives 1919 px through dpToPx.
        @JvmStatic fun screenHeightPx(activity: Activity): Int {
            return dpToPx(activity, activity.getResources().getConfiguration().screenHeightDp)
        }
        
        // Three paths by API level: two framework calls from VANILLA_ICE_CREAM and from R, and
        // system UI visibility flags below R.
        @JvmStatic fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                androidx.compose.ui.graphics.layer.n.t(window, decorFitsSystemWindows)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                androidx.compose.ui.graphics.layer.n.s(window, decorFitsSystemWindows)
            } else {
                val decorView = window.decorView
                val flags = decorView.getSystemUiVisibility()
                // true clears the 0x700 bits and false sets them, leaving every other visibility
                // bit as it was.
                val newFlags = if (decorFitsSystemWindows) flags and 0x700.inv() else flags or 0x700
                decorView.setSystemUiVisibility(newFlags)
            }
        }
        
        // Always throws; the message names contentType twice.
        @JvmStatic fun throwUnsupportedType(contentType: String) {
            throw IllegalArgumentException("Unsupported type: $contentType. If you wish to display this $contentType, use androidx.compose.foundation.Image.")
        }
        
        // Unlike C, this compares codes exactly, with no trimming or case folding and no country
        // code.
        @JvmStatic fun isAllowedByGeolocation(item: BaseMediaItem?): Boolean {
            val geoCodes = geolocation?.codes
            
            // Non-Radio items, or an unknown geolocation, fall through to true.
            if (item is Radio && geoCodes != null) {
                val entityCodes = item.geolocationCodes
                
                // A null or empty codes string also allows the item.
                if (entityCodes != null && entityCodes.isNotEmpty()) {
                    val matching = ArrayList<String>()
                    Collections.addAll(matching, *geoCodes)
                    val entityCodesList = entityCodes.split(",").toTypedArray().toList()
                    // Example: user codes [US] and item "PT,US" leave [US], so the item is
                    // allowed; the item "pt, us" leaves nothing and the item is refused.
                    matching.retainAll(entityCodesList)
                    return matching.isNotEmpty()
                }
            }
            
            return true
        }
        
        // Starts the block undispatched in the scope; returns the suspension marker or the completed state.
        @JvmStatic fun runUndispatched(
            scope: r<*>,
            throwOnTimeout: Boolean,
            receiver: r<*>,
            block: Function2<Any?, Any?, Any?>
        ): Any? {
            val result: Any? = try {
                // A block that is not a CoroutineStackFrame runs through b.B instead of being
                // invoked directly.
                if (block !is CoroutineStackFrame) {
                    androidx.media3.common.audio.b.B(block, receiver, scope)
                } else {
                    block.invoke(receiver, scope)
                }
            } catch (e: DispatchException) {
                val cause = e.a
                scope.U(v(false, cause))
                throw cause
            } catch (e: Throwable) {
                v(false, e)
            }
            
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            val state = scope.V(result)
            // A state identical to e0.e is also reported as suspended, and scope.k0 is then
            // skipped.
            if (state === e0.e) {
                return COROUTINE_SUSPENDED
            }
            scope.k0()
            if (state is v) {
                // When throwOnTimeout is false and the failure is this scope's own
                // TimeoutCancellationException, the block's raw result is used: it is returned, or
                // its cause is thrown if it is itself a v.
                if (!throwOnTimeout) {
                    val cause = state.a
                    if (cause is TimeoutCancellationException && cause.coroutine === scope) {
                        if (result is v) {
                            throw result.a
                        }
                        return result
                    }
                }
                // Every other failed state throws its cause.
                throw state.a
            }
            return e0.M(state)
        }
        
        @JvmStatic fun conflateOnMain(flow: m<Any?>): m<Any?> {
            return j1.u(
                j1.n(
                    j1.g(
                        flow,
                        -1
                    )
                ),
                kotlinx.coroutines.internal.n.a
            )
        }
        
        // Recurses up the parent chain and is true when any ancestor ViewGroup equals ancestor; a
        // view is not counted as its own descendant.
        @JvmStatic fun isDescendantOf(
            view: View,
            ancestor: ViewGroup
        ): Boolean {
            val parent: ViewParent? = view.getParent()
            // The walk ends with false at the first parent that is not a ViewGroup, such as a null
            // parent or the root's non-view parent.
            return if (parent is ViewGroup) (parent == ancestor || isDescendantOf(parent, ancestor)) else false
        }
        
        // Sums the position deltas between consecutive nodes and reports whether they run more horizontally than vertically.
        @JvmStatic fun isLaidOutHorizontally(nodes: ArrayList<*>): Boolean {
            // Fewer than two nodes skip the whole check and give true.
            if (nodes.size >= 2) {
                val deltas: List<androidx.compose.ui.geometry.e> = if (nodes.size <= 1) {
                    emptyList()
                } else {
                    val pairDeltas = ArrayList<androidx.compose.ui.geometry.e>()
                    var previous = nodes[0]
                    val lastIndex = nodes.lastIndex
                    var i = 0
                    while (i < lastIndex) {
                        i++
                        val current = nodes[i]
                        val currentNode = current as androidx.compose.ui.semantics.n
                        val previousNode = previous as androidx.compose.ui.semantics.n
                        // The high 32 bits of each node's packed position read as x and the low 32
                        // bits as y; dx and dy are absolute differences between neighbours.
                        val dx = Math.abs(
                            Float.fromBits((previousNode.g().a() shr 32).toInt())
                                - Float.fromBits((currentNode.g().a() shr 32).toInt())
                        )
                        val dy = Math.abs(
                            Float.fromBits((previousNode.g().a() and 0xffffffffL).toInt())
                                - Float.fromBits((currentNode.g().a() and 0xffffffffL).toInt())
                        )
                        // dx goes back into the high half and dy into the low half, in the same
                        // layout as the positions.
                        val packed = (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xffffffffL)
                        pairDeltas.add(androidx.compose.ui.geometry.e(packed))
                        previous = current
                    }
                    pairDeltas
                }
                
                val total: Long
                // A single delta is used as is; two or more are folded left to right with
                // geometry.e.e.
                if (deltas.size == 1) {
                    total = deltas.first().a
                } else {
                    if (deltas.isEmpty()) {
                        androidx.compose.ui.util.a.b("Empty collection can't be reduced.")
                    }
                    var sum = deltas.first()
                    for (i in 1..deltas.lastIndex) {
                        sum = androidx.compose.ui.geometry.e(androidx.compose.ui.geometry.e.e(sum.a, deltas[i].a))
                    }
                    total = sum.a
                }
                
                val totalX = Float.fromBits((total shr 32).toInt())
                // Example: nodes at (0,0), (100,10) and (200,30) give total x 200 and total y 30,
                // so the result is true; a tie or a NaN gives false, because the test is y < x.
                if (!(Float.fromBits((total and 0xffffffffL).toInt()) < totalX)) {
                    return false
                }
            }
            return true
        }
        
        // Disabled content alpha; the same value applies to light and dark colors.
        @JvmStatic fun disabledContentAlpha(composer: androidx.compose.runtime.o): Float {
            val composerImpl = composer as u
            val contentColor = (composerImpl.j(androidx.compose.material.k.a) as a0).a
            if ((composerImpl.j(androidx.compose.material.h.a) as androidx.compose.material.f).d()) {
                m0.m(contentColor)
                return 0.38f
            }
            m0.m(contentColor)
            return 0.38f
        }
        
        // Can throw InvalidKeySpecException when the bytes are not a valid X.509 key, and
        // NoSuchAlgorithmException from KeyFactory.
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        @JvmStatic fun parsePublicKey(pem: String): PublicKey {
            // Only "\n" and the exact PEM BEGIN and END lines are removed before decoding with
            // flags 0.
            val bytes = Base64.decode(
                pem.replace("\n", "", false)
                    .replace("-----BEGIN PUBLIC KEY-----", "", false)
                    .replace("-----END PUBLIC KEY-----", "", false),
                0
            )
            // The bytes must be an X.509 SubjectPublicKeyInfo structure, and KeyFactory builds an
            // RSA key from them.
            val spec = X509EncodedKeySpec(bytes)
            return KeyFactory.getInstance("RSA").generatePublic(spec)
        }
        
        // Returns false for a source that is not a Callable, leaving the subscription to the
        // caller; for a Callable it settles downstream itself and returns true.
        @JvmStatic fun subscribeMapped(
            source: org.reactivestreams.a<Any?>,
            downstream: io.reactivex.g<Any?>,
            mapper: io.reactivex.functions.c<Any?, Any?>
        ): Boolean {
            // The source's value is read synchronously, and a throw is passed to f.G and d.b with
            // downstream before returning true.
            if (source is Callable<*>) {
                val t = try {
                    source.call()
                } catch (e: Throwable) {
                    com.google.common.util.concurrent.f.G(e)
                    io.reactivex.internal.subscriptions.d.b(e, downstream)
                    return true
                }
                
                // A null value goes to d.a with downstream, and the mapper is never called.
                if (t == null) {
                    io.reactivex.internal.subscriptions.d.a(downstream)
                    return true
                }
                
                val mapped = try {
                    val publisher = mapper.apply(t)
                    // A null publisher from the mapper throws here with this message, and the
                    // catch below handles it like any mapper failure.
                    io.reactivex.internal.functions.a.a(publisher, "The mapper returned a null Publisher")
                    @Suppress("UNCHECKED_CAST")
                    publisher as org.reactivestreams.a<Any?>
                } catch (e: Throwable) {
                    com.google.common.util.concurrent.f.G(e)
                    io.reactivex.internal.subscriptions.d.b(e, downstream)
                    return true
                }
                
                // When the mapped publisher is also a Callable, its single value is read at once
                // rather than subscribing to it.
                if (mapped is Callable<*>) {
                    val value: Any? = try {
                        mapped.call()
                    } catch (e: Throwable) {
                        com.google.common.util.concurrent.f.G(e)
                        io.reactivex.internal.subscriptions.d.b(e, downstream)
                        return true
                    }
                    
                    if (value == null) {
                        io.reactivex.internal.subscriptions.d.a(downstream)
                    } else {
                        // Downstream's f receives a subscriptions.e built from downstream and the
                        // value.
                        downstream.f(io.reactivex.internal.subscriptions.e(downstream, value))
                    }
                    
                    return true
                } else {
                    // Any other mapped publisher is subscribed to downstream directly.
                    mapped.a(downstream)
                    return true
                }
            } else {
                return false
            }
        }
        
        // Adding 0.5 before truncating rounds halves up for positive values: 3 dp at density 1.5
        // gives 4.5 plus 0.5, so 5.
        @JvmStatic fun dpToPx(
            activity: Activity,
            dp: Int
        ): Int = (dp.toFloat() * activity.resources.displayMetrics.density + 0.5f).toInt()
    }
}
