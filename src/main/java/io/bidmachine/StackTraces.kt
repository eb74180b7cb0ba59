/*
 * Gathers helpers used across the app: stack-trace text, a lazily shared task instance, database
 * delete statements run in explicit transactions, ad SDK user settings, ellipsis offsets in text
 * layouts, mapping of media-session metadata, checked integer arithmetic, orientation and network
 * checks, DASH data specs, native-ad insertion into lists, subtitle cue output and IP masking. The
 * only state held here is the volatile sharedTask field. The three delete helpers share one order:
 * assert, acquire, bind, begin, execute, mark success, end, release. toCuesWithTiming drives
 * outputSubtitleEvent once per event index.
 */
package io.bidmachine

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.text.Layout
import androidx.compose.runtime.Composable
import androidx.media3.common.util.Consumer
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.SubtitleParser
import com.garlano.ituner.ad.AdManager
import com.garlano.ituner.ad.natives.NativeAdContainerView
import com.garlano.ituner.location.LocationHelper
import com.garlano.ituner.media.service2.session.SessionTrack
import com.garlano.ituner.media.service2.session.mapping.MediaId
import com.garlano.ituner.media.service2.session.mapping.MediaServiceDisplayPlayable
import com.garlano.ituner.media.service2.session.mapping.MediaServicePlayable
import com.garlano.mytuner.dataprovider.db.objects.BaseMediaItem
import com.garlano.mytuner.dataprovider.db.objects.UserLocation
import com.garlano.mytunerlib.digits.dao.MediaDao
import com.garlano.mytunerlib.data.local.dao.MediaDao_Impl
import com.tordato.countryradios.base.adapters.utils.ItemValue
import com.tordato.countryradios.base.adapters.utils.NativeAdItem
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.fyber.inneractive.sdk.external.InneractiveUserConfig
import io.bidmachine.media3.datasource.DataSpec
import io.bidmachine.media3.exoplayer.dash.manifest.RangedUri
import io.bidmachine.media3.exoplayer.dash.manifest.Representation
import io.bidmachine.utils.task.a
import io.bidmachine.utils.task.c
import java.io.PrintWriter
import java.io.StringWriter
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import javax.xml.namespace.QName
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import nl.adaptivity.xmlutil.h0
import sdk.data.model.network.NetworkInfo
import sdk.network.data.remote.model.PrivacyConfig

object StackTraces {

    @Volatile
    @JvmField
    var sharedTask: a? = null

    /**
     * printStackTrace writes the full trace, causes and suppressed exceptions included, into an
     * in-memory writer; the flush pushes anything the PrintWriter still buffers into sw before its
     * text is read.
     */
    @JvmStatic
    fun getStackTraceString(throwable: Throwable): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        throwable.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    /**
     * Double-checked lazy creation: the first read skips the lock once an instance exists, and the
     * second read inside the lock keeps two racing threads from each creating one.
     */
    @JvmStatic
    fun getSharedTask(): c {
        return sharedTask ?: synchronized(StackTraces::class.java) {
            sharedTask ?: a().also { sharedTask = it }
        }
    }

    /**
     * Runs the DAO's prepared delete with maxRows as its only argument. Example: sizeKb = 148
     * gives 148 * 1024 / 148 = 1024 rows. dao.dao must be the MediaDao_Impl class, otherwise the
     * cast throws ClassCastException before anything runs.
     */
    @JvmStatic
    fun trimCacheToSize(sizeKb: Long, dao: MediaDao) {
        // number of 148-byte rows that fit into the given size
        val maxRows = sizeKb * 1024 / 148L

        val daoImpl = dao.dao as MediaDao_Impl
        // This check comes before a statement is acquired, so if it throws there is nothing to
        // release.
        daoImpl.__db.assertNotSuspendingTransaction()
        val deleteStatement = daoImpl.__preparedStmtOfDeleteOlderThanMax
        val statement = deleteStatement.acquire()
        statement.bindLong(1, maxRows)
        val db = daoImpl.__db
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back; the finally block returns the statement to its holder in every
        // case so the next call can acquire it.
        db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            deleteStatement.release(statement)
        }
    }

    @JvmStatic
    fun deleteOlderThan(days: Int, dao: MediaDao) {
        // The cutoff is in epoch milliseconds; for days = 7 it is now minus 604,800,000 ms. A
        // negative days value moves the cutoff into the future.
        val cutoffTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong())

        val daoImpl = dao.dao as MediaDao_Impl
        daoImpl.__db.assertNotSuspendingTransaction()
        val deleteStatement = daoImpl.__preparedStmtOfDeleteOlderThan
        val statement = deleteStatement.acquire()
        statement.bindLong(1, cutoffTime)
        val db = daoImpl.__db
        db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            deleteStatement.release(statement)
        }
    }

    /**
     * Binds the day-based cutoff as argument 1 and the row count as argument 2 of one prepared
     * statement, then follows the same transaction and release order as trimCacheToSize.
     */
    @JvmStatic
    fun deleteOldEntries(days: Int, maxRows: Int, dao: MediaDao) {
        val cutoffTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong())

        val daoImpl = dao.dao as MediaDao_Impl
        daoImpl.__db.assertNotSuspendingTransaction()
        val deleteStatement = daoImpl.__preparedStmtOfDeleteOld
        val statement = deleteStatement.acquire()
        statement.bindLong(1, cutoffTime)
        statement.bindLong(2, maxRows.toLong())
        val db = daoImpl.__db
        db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            deleteStatement.release(statement)
        }
    }

    /**
     * A null bundle returns before the ad SDK is touched. Any non-null bundle reaches
     * setUserParams, even without an age key, in which case the config goes out with no age set.
     * Each key is read only when present, so an absent key never overwrites the SDK's current
     * value with a default.
     */
    @JvmStatic
    fun applyAdUserParams(userParams: Bundle?) {
        if (userParams == null) return

        val config = InneractiveUserConfig()

        if (userParams.containsKey("age")) {
            userParams.getInt("age", 0).let { age ->
                config.setAge(age)
            }
        }

        InneractiveAdManager.setUserParams(config)

        if (userParams.containsKey("muteVideo")) {
            userParams.getBoolean("muteVideo", false).let { muteVideo ->
                InneractiveAdManager.setMuteVideo(muteVideo)
            }
        }
    }

    @Composable
    @JvmStatic
    fun renderComposable(content: @Composable () -> Unit) {
        content()
    }

    /**
     * Both Ref.IntRef boxes start at initialValue; as boxes they can still be read and updated by
     * the block built from source after this method returns.
     */
    @JvmStatic
    fun createStateFlow(
        initialValue: Int,
        scope: kotlinx.coroutines.c0,
        source: kotlinx.coroutines.flow.m
    ): kotlinx.coroutines.flow.d1 {
        val lastValue = Ref.IntRef()
        lastValue.element = initialValue
        val currentValue = Ref.IntRef()
        currentValue.element = initialValue
        return kotlinx.coroutines.flow.j1.A(
            kotlinx.coroutines.flow.j1.j(
                androidx.compose.foundation.gestures.m(currentValue, source, lastValue, null, 6)
            ),
            scope,
            kotlinx.coroutines.flow.m1.a(kotlinx.coroutines.flow.n1.Companion),
            kotlin.y(initialValue)
        )
    }

    /**
     * Only the prefix and namespace URI are passed on; the QName's local part is dropped.
     */
    @JvmStatic
    fun toXmlNamespace(namespace: QName): h0 {
        return h0(namespace.prefix, namespace.namespaceURI)
    }

    /**
     * Returns 0 unless the line is ellipsized, runs left to right and starts left of x = 0. The
     * text end is the ellipsis start x measured from the line's left edge plus one ellipsis glyph;
     * the result is abs(lineLeft) plus the space left after that end, halved when centered.
     * Example: lineLeft -20, ellipsis start x 50, glyph 10, width 100: end 70 + 10 = 80, result 20
     * + 20 = 40, or 20 + 10 = 30 centered.
     */
    @JvmStatic
    fun Layout.getEllipsisLeftOffset(
        line: Int,
        textPaint: Paint
    ): Float {
        val lineLeft = getLineLeft(line)
        val text = "\u2026"
        if (getEllipsisCount(
                line
            ) > 0 && getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT && lineLeft < 0
        ) {
            val ellipsisXAnchor =
                getPrimaryHorizontal(getLineStart(line) + getEllipsisStart(line)) - lineLeft
            val ellipsisWidth = ellipsisXAnchor + textPaint.measureText(text)
            val lineAlignment = getParagraphAlignment(line)
            return if (lineAlignment == Layout.Alignment.ALIGN_CENTER) {
                abs(lineLeft) + ((this.width - ellipsisWidth) / 2)
            } else {
                abs(lineLeft) + (this.width - ellipsisWidth)
            }
        } else {
            return 0F
        }
    }

    /**
     * Mirror of getEllipsisLeftOffset for right-to-left lines whose right edge lies past width.
     * Example: width 100, lineRight 120, ellipsis start x 50, glyph 10: span 70 + 10 = 80, result
     * -20 - 20 = -40, or -20 - 10 = -30 centered.
     */
    @JvmStatic
    fun Layout.getEllipsisRightOffset(
        line: Int,
        textPaint: Paint
    ): Float {
        val text = "\u2026"
        if (getEllipsisCount(line) > 0 && getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT && this.width < getLineRight(line)) {
            val ellipsisXAnchor = getLineRight(line) - getPrimaryHorizontal(getLineStart(line) + getEllipsisStart(line))
            val ellipsisWidth = ellipsisXAnchor + textPaint.measureText(text)
            val lineAlignment = getParagraphAlignment(line)
            return if (lineAlignment == Layout.Alignment.ALIGN_CENTER) {
                ((this.width - getLineRight(line))) - ((this.width - ellipsisWidth) / 2)
            } else {
                ((this.width - getLineRight(line))) - (this.width - ellipsisWidth)
            }
        } else {
            return 0F
        }
    }

    /**
     * Null metadata yields a null raw id, which is still handed to MediaId.parse; the outcome for
     * it depends on parse.
     */
    @JvmStatic
    fun extractMediaId(metadata: MediaMetadataCompat?): MediaId? {
        val rawId = metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        return MediaId.parse(rawId)
    }

    /**
     * Returns null for null metadata or when no id can be parsed. Absent custom string keys become
     * null fields, and absent long keys read as 0, so a missing seekable flag means not seekable
     * and a missing duration means 0.
     */
    @JvmStatic
    fun toPlayableItem(metadata: MediaMetadataCompat?): MediaServicePlayable? {
        metadata ?: return null

        val mediaId = extractMediaId(metadata) ?: return null

        val title = metadata.getString("tordato.media.metadata.PLAYABLE_TITLE")
        val subtitle = metadata.getString("tordato.media.metadata.PLAYABLE_SUBTITLE")
        val iconUri = metadata.getString("tordato.media.metadata.PLAYABLE_ICON_URI")
        val isSeekable = metadata.getLong("tordato.media.metadata.PLAYABLE_IS_SEEKABLE") != 0L

        val duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)

        // A track is built only when title, artist and art URI are all present; any one missing
        // makes sessionTrack null while the playable is still returned. The constructor takes
        // artist before title.
        val sessionTrack: SessionTrack? = metadata
            .let {
                val trackTitle = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE) ?: return@let null
                val trackArtist = metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST) ?: return@let null
                val trackArtwork = metadata.getString(MediaMetadataCompat.METADATA_KEY_ART_URI) ?: return@let null

                SessionTrack(trackArtist, trackTitle, trackArtwork, null)
            }

        return MediaServicePlayable(
            mediaId = mediaId,
            title = title,
            subTitle = subtitle,
            iconUri = iconUri,
            isSeekable = isSeekable,
            durationMillis = duration,
            sessionTrack = sessionTrack
        )
    }

    /**
     * The track's display title wins when non-empty; otherwise the item's subtitle is computed
     * from the saved location, or from null when none is saved. Artwork falls back to the item's
     * image URL when there is no track or the track has none.
     */
    @JvmStatic
    fun createSessionItem(item: BaseMediaItem, currentTrack: SessionTrack?): MediaServiceDisplayPlayable {
        val displayTitle = currentTrack?.displayTitle()
            .takeIf { !it.isNullOrEmpty() }
            ?: item.getSubTitle(LocationHelper.getSavedLocation()?.let { UserLocation(it.latitude, it.longitude)})

        return MediaServiceDisplayPlayable(
            MediaId.parse(item.getMediaID()),
            item.getTitle(),
            displayTitle,
            (if (currentTrack == null) null else currentTrack.artwork) ?: item.getImageURL()
        )
    }

    /**
     * The sum is done in Long, where two Ints cannot overflow, and must survive narrowing back.
     * Example: Int.MAX_VALUE + 1 = 2147483648L narrows to -2147483648, which differs, so
     * ArithmeticException is thrown.
     */
    @JvmStatic
    fun checkedAdd(a: Int, b: Int): Int {
        val result = a.toLong() + b
        return result.toInt().also {
            if (it.toLong() != result) {
                throw ArithmeticException("overflow: checkedAdd($a, $b)")
            }
        }
    }

    /**
     * For a power of two the highest set bit is the exponent: x = 8 has 28 leading zero bits,
     * giving 31 - 28 = 3.
     */
    @JvmStatic
    fun log2Ceiling(x: Int): Int {
        if (x <= 0) {
            throw IllegalArgumentException("x ($x) must be > 0")
        }
        // x must be an exact power of two
        io.ktor.util.pipeline.k.i((x > 0) and ((x and (x - 1)) == 0))
        return 31 - x.countLeadingZeroBits()
    }

    /**
     * Rounds toward positive infinity. Division truncates toward zero, so a non-zero remainder
     * needs a step up only when p and q share a sign; the xor's sign bit shifted down gives 0 or
     * -1, and or-ing with 1 gives +1 or -1. Example: 7 / 2 is 3 rem 1, result 4; -7 / 2 is -3 rem
     * -1, signs differ, result stays -3.
     */
    @JvmStatic
    fun ceilingDivide(p: Int, q: Int): Int {
        if (q == 0) throw ArithmeticException("/ by zero")

        val div = p / q
        val rem = p - q * div

        if (rem == 0) return div

        // p % q has the same sign as p
        val signum = 1 or ((p xor q) shr (Int.SIZE_BITS - 1))
        return if (signum > 0) div + signum else div
    }

    /**
     * Throwable.addSuppressed throws IllegalArgumentException when an exception would suppress
     * itself, so the identity check skips that case.
     */
    @JvmStatic
    fun addSuppressed(t1: Throwable, t2: Throwable) {
        if (t1 !== t2) {
            t1.addSuppressed(t2)
        }
    }

    /**
     * Maps into 0..65535 even for negative input, since % keeps the dividend's sign. Example: -1 %
     * 65536 = -1, plus 65536 gives 65535; 70000 gives 4464.
     */
    @JvmStatic
    fun unsignedModulo(dividend: Int): Int {
        val t = dividend % 0x10000L
        return when {
            t < 0 -> t + 0x10000L
            else -> t
        }.toInt()
    }

    /**
     * A null capabilities result reads as false.
     */
    @JvmStatic
    fun Context.hasWifiTransport(network: Network): Boolean {
        return (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .getNetworkCapabilities(network)
            ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            ?: false
    }

    /**
     * Same lookup as hasWifiTransport, testing the cellular transport; null capabilities again
     * read as false.
     */
    @JvmStatic
    fun Context.hasCellularTransport(network: Network): Boolean {
        return (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .getNetworkCapabilities(network)
            ?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            ?: false
    }

    /**
     * Prefixes are ignored, so two names bound to the same URI under different prefixes compare
     * equal.
     */
    @JvmStatic
    fun namesEqual(n1: QName, n2: QName): Boolean = n1.run {
        localPart == n2.localPart && namespaceURI == n2.namespaceURI
    }

    /**
     * Reads the orientation requested at runtime. For value 3 a top-level activity reports false,
     * while a child recurses upward until it reaches a non-child or a value other than 3.
     */
    @JvmStatic
    fun isRequestedOrientationFixed(activity: Activity): Boolean {
        return when (activity.requestedOrientation) {
            11, 12, 14, 0, 1, 5, 6, 7, 8, 9 -> true
            // "behind": follows the parent activity
            3 -> if (!activity.isChild) false else isRequestedOrientationFixed(activity.parent)
            else -> false
        }
    }

    /**
     * Reads the orientation declared for this activity class through PackageManager instead of the
     * runtime request. An activity whose component cannot be found is treated as fixed.
     */
    @JvmStatic
    fun isDeclaredOrientationFixed(activity: Activity): Boolean {
        val activityInfo: ActivityInfo = try {
            activity.packageManager.getActivityInfo(ComponentName(activity, activity.javaClass), 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return true
        }
        return when (activityInfo.screenOrientation) {
            11, 12, 14, 0, 1, 5, 6, 7, 8, 9 -> true
            // "behind": follows the parent activity
            3 -> if (activity.isChild) isDeclaredOrientationFixed(activity.parent) else false
            else -> false
        }
    }

    /**
     * The request URI is resolved against the given baseUrl, but the fallback cache key is
     * resolved against the representation's first base URL, so the same segment fetched from
     * another base URL keeps one key. That fallback needs a non-empty baseUrls list when cacheKey
     * is null.
     */
    @JvmStatic
    fun buildDataSpec(
        representation: Representation,
        baseUrl: String,
        segment: RangedUri,
        flags: Int
    ): DataSpec {
        return DataSpec.Builder()
            .setUri(segment.resolveUri(baseUrl))
            .setPosition(segment.start)
            .setLength(segment.length)
            .setKey(representation.cacheKey ?: segment.resolveUri(representation.baseUrls[0].url).toString())
            .setFlags(flags)
            .build()
    }

    /**
     * Wraps every item, nulls included, in ItemValue and returns that list without ads when native
     * ads are disabled. Each inserted ad shifts the items after it; the loop bound is taken from
     * the size before any ad is added, and adInterval must be non-zero or that division throws.
     */
    @JvmStatic
    fun insertAds(
        createAd: () -> NativeAdContainerView,
        items: List<Any?>,
        visibleWindowSize: Int,
        firstAdIndex: Int,
        adInterval: Int
    ): List<Any> {
        if (items.isEmpty()) return emptyList()

        val itemsList = ArrayList<Any>()
        for (item in items) {
            itemsList.add(ItemValue(item))
        }

        if (!AdManager.nativeAdsEnabled.get()) {
            return itemsList.toList()
        }

        // Without a positive window the repeat interval is 1 and the window correction is skipped.
        val hasVisibleWindow = visibleWindowSize > 0
        val repeatInterval = if (hasVisibleWindow) {
            visibleWindowSize
        } else {
            1
        }

        for (index in 0..(itemsList.size / adInterval)) {
            val ad = createAd()

            var currentAdIndex = androidx.compose.foundation.text.modifiers.h.b(adInterval, index, index, repeatInterval)

            // Example with window 5, firstAdIndex 2, index 1 and a computed position 8: (1 * 1 +
            // 8) % 5 + 1 = 5, not below 5, so the position drops by 5 - 5 + 1 = 1 to 7.
            if (hasVisibleWindow) {
                // keep the ad inside the visible window
                val positionInWindow = ((firstAdIndex - 1) * index + currentAdIndex) % visibleWindowSize + firstAdIndex - 1
                if (positionInWindow >= visibleWindowSize) {
                    currentAdIndex -= positionInWindow - visibleWindowSize + 1
                }
            }

            // Inserting at exactly size appends, so only a position past the end stops the loop.
            if (currentAdIndex > itemsList.size) {
                break
            }

            itemsList.add(currentAdIndex, NativeAdItem(ad))
        }

        return itemsList.toList()
    }

    /**
     * Emits the cues active at one event, lasting until the next event. Non-empty cues at the last
     * event have no end time, so IllegalStateException is thrown; zero or negative durations are
     * dropped.
     */
    @JvmStatic
    fun outputSubtitleEvent(subtitle: Subtitle, eventIndex: Int, output: Consumer<CuesWithTiming>) {
        val eventTime = subtitle.getEventTime(eventIndex)
        val cues = subtitle.getCues(eventTime)
        if (cues.isNotEmpty()) {
            if (eventIndex == subtitle.eventTimeCount - 1) {
                throw IllegalStateException()
            }
            val duration = subtitle.getEventTime(eventIndex + 1) - subtitle.getEventTime(eventIndex)
            if (duration > 0L) {
                output.accept(CuesWithTiming(cues, eventTime, duration))
            }
        }
    }

    /**
     * Emits cues from startTimeUs onward, then the earlier ones when outputAllCues is set. Example
     * with events at 0, 10, 20 and start 15: startIndex is 2, cues at 15 go out from 15 for 5,
     * then event 2; with outputAllCues startIndex drops to 1, event 0 goes out from 0 for 10, and
     * finally the cues at 15 go out from 10 for 5.
     */
    @JvmStatic
    fun toCuesWithTiming(
        subtitle: Subtitle,
        outputOptions: SubtitleParser.OutputOptions,
        output: Consumer<CuesWithTiming>
    ) {
        val startTimeUs = outputOptions.startTimeUs
        var startIndex: Int
        // -9223372036854775807L marks an unset time
        if (startTimeUs == -9223372036854775807L) {
            startIndex = 0
        } else {
            // getNextEventTimeIndex gives the first event strictly after startTimeUs, or -1 when
            // none follows; -1 becomes eventTimeCount so the main loop emits nothing. The step
            // back below includes an event starting exactly at startTimeUs.
            startIndex = subtitle.getNextEventTimeIndex(startTimeUs)
            if (startIndex == -1) {
                startIndex = subtitle.eventTimeCount
            }
            if (startIndex > 0 && subtitle.getEventTime(startIndex - 1) == startTimeUs) {
                startIndex--
            }
        }
        var outputtedPartialCues = false
        // When the start falls between events, the part of the active cues before the next event
        // is emitted as its own span.
        if (startTimeUs != -9223372036854775807L && startIndex < subtitle.eventTimeCount) {
            val cues = subtitle.getCues(startTimeUs)
            val eventTime = subtitle.getEventTime(startIndex)
            if (cues.isNotEmpty()) {
                val optionsStartTimeUs = outputOptions.startTimeUs
                if (optionsStartTimeUs < eventTime) {
                    output.accept(CuesWithTiming(cues, optionsStartTimeUs, eventTime - optionsStartTimeUs))
                    outputtedPartialCues = true
                }
            }
        }
        for (i in startIndex until subtitle.eventTimeCount) {
            outputSubtitleEvent(subtitle, i, output)
        }
        if (outputOptions.outputAllCues) {
            // The event containing startTimeUs already had its tail emitted, so it is left out of
            // the loop and only its head, from its event time up to startTimeUs, follows.
            if (outputtedPartialCues) {
                startIndex--
            }
            for (i in 0 until startIndex) {
                outputSubtitleEvent(subtitle, i, output)
            }
            if (outputtedPartialCues) {
                output.accept(
                    CuesWithTiming(
                        subtitle.getCues(startTimeUs),
                        subtitle.getEventTime(startIndex),
                        startTimeUs - subtitle.getEventTime(startIndex)
                    )
                )
            }
        }
    }

    /**
     * Zeroes all address bits after the configured prefix length. A blank address, a mask at least
     * as long as the address, or any exception returns the receiver unchanged. Example with 20
     * mask bits on four bytes: bytes 0 and 1 keep all 8 bits, byte 2 keeps 4 through 0xF0, byte 3
     * becomes 0.
     */
    @JvmStatic
    fun NetworkInfo.maskIpAddress(config: PrivacyConfig): NetworkInfo {
        val ip = ipAddress
        if (!ip.isNullOrBlank()) {
            try {
                val ipBytes = InetAddress.getByName(ipAddress).address
                // A 4-byte address uses ipv4MaskBits; any other length, which for InetAddress
                // means 16 bytes, uses ipv6MaskBits.
                val maskBits = if (ipBytes.size == 4) config.ipv4MaskBits else config.ipv6MaskBits
                if (maskBits < ipBytes.size * 8) {
                    val maskedBytes = ByteArray(ipBytes.size) { i ->
                        when (val bits = (maskBits - i * 8).coerceIn(0, 8)) {
                            8 -> ipBytes[i]
                            in 1..7 -> ((0xFF shl (8 - bits)) and ipBytes[i].toInt()).toByte()
                            else -> 0.toByte()
                        }
                    }
                    // getByAddress receives only bytes, so hostAddress yields the numeric form;
                    // copy returns a new NetworkInfo with only ipAddress changed.
                    val hostAddress = InetAddress.getByAddress(maskedBytes).hostAddress
                    return copy(ipAddress = hostAddress ?: ipAddress)
                }
            } catch (ex: Exception) {
                // keep the original address when it can't be parsed
            }
        }
        return this
    }
}
