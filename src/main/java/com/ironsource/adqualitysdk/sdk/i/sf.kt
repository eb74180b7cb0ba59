/*
 * Bundles one class that implements many unrelated library callbacks, plus static helpers used on
 * their own. The helpers create and trace media codecs, read ad-pacing values from Firebase Remote
 * Config with fallbacks, delete text around a collapsed cursor while keeping surrogate pairs and
 * emoji spans whole, and build a sync session that turns stored user items into resolved sync
 * items. Most instance methods return fixed values or do nothing. The others pick subtitle
 * handling by MIME type, configure and start a codec, compute a fill scale from packed floats,
 * format a preference summary and pick a typeface. The load method sets a shared flag and time
 * value once under two locks.
 */
package com.ironsource.adqualitysdk.sdk.i

import android.graphics.Typeface
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.view.Surface
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.garlano.ituner.ad.AdManager
import com.garlano.mytunerlib.TunesDatabase
import com.garlano.mytunerlib.core.account.session.SyncSession
import com.garlano.mytunerlib.data.entity.UserItemEntity
import com.garlano.mytunerlib.database.room.dao.UserItemDao
import com.garlano.mytunerlib.error.ErrorSink
import com.garlano.mytunerlib.events.ErrorEvent
import com.garlano.mytunerlib.events.handler.ErrorHandler
import com.garlano.mytunerlib.managers.repository.LocalRepository
import com.garlano.mytunerlib.managers.repository.RemoteRepository
import com.garlano.mytunerlib.managers.user.data.remote.sync.config.SyncConfig
import com.garlano.mytunerlib.sync.ItemSynchronizer
import com.garlano.mytunerlib.sync.model.SyncItem
import com.garlano.mytunerlib.sync.model.prefs.SyncSettings
import com.ironsource.adqualitysdk.sdk.resolver.eh
import com.ironsource.adqualitysdk.sdk.resolver.nb
import com.ironsource.adqualitysdk.sdk.resolver.tf
import com.ironsource.adqualitysdk.sdk.resolver.uf
import com.tordato.radios.egypt.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Collections
import java.util.Objects
import java.util.regex.Pattern

/**
 * One stateless object serves all these interfaces; no instance method reads or writes a field of
 * this class, so a single instance can be handed to every caller.
 */
class sf : tf, androidx.compose.ui.layout.i, androidx.compose.ui.text.font.v, androidx.lifecycle.viewmodel.c, androidx.media3.exoplayer.mediacodec.l, androidx.media3.exoplayer.source.m, androidx.media3.exoplayer.upstream.s, androidx.media3.extractor.t, androidx.media3.extractor.ogg.f, androidx.media3.extractor.text.j, androidx.preference.m<Preference>, androidx.profileinstaller.b, com.airbnb.lottie.animation.keyframe.b, com.android.volley.b, ErrorSink, ErrorHandler, com.garlano.mytunerlib.api.gateway.EndpointProvider {

    companion object {
        @JvmField
        var a: sf? = null;

        @JvmStatic
        @Throws(IOException::class)
        fun s(configuration: androidx.appcompat.widget.w): MediaCodec {
            // The codec name comes from the configuration's b member, cast to the codec info type;
            // a different runtime type throws ClassCastException here.
            val codecName: String = (configuration.b as androidx.media3.exoplayer.mediacodec.o).a;
            // The trace section covers only codec creation, so it shows up separately from the
            // configure and start sections opened in d.
            Trace.beginSection("createCodec:" + codecName);
            val codec: MediaCodec = MediaCodec.createByCodecName(codecName);
            Trace.endSection();
            return codec;
        }

        @JvmStatic
        fun t(): Int {
            // Reads the remote rule that combines click and time conditions.
            val value: FirebaseRemoteConfigValue = AdManager.getRemoteConfig().getValue("ADS_RULE_CLICKS_AND_TIME");
            val source: Int = value.getSource();
            // Only sources 1 and 2 (Firebase's default and remote sources) are read; a static
            // value falls through to 1.
            if (source == 1 || source == 2) {
                val str: String = value.asString().trim();
                // Matches the rule keyword by hash code, then by value
                when (str.hashCode()) {
                    69 -> return if (str == "") 2 else 1;
                    101 -> return if (str == "") 2 else 1;
                    2531, 2534, 3555, 3558 -> return 1;
                    // A trimmed value of "AND" or "and" yields 2; unmatched text and non-remote
                    // sources give 1.
                    64951 -> return if (str == "AND") 2 else 1;
                    96727 -> return if (str == "and") 2 else 1;
                }
                return 1;
            }
            return 1;
        }

        @JvmStatic
        fun u(): Int {
            val value: FirebaseRemoteConfigValue =
                AdManager.getRemoteConfig().getValue("interactions_between_interstitials");
            val source: Int = value.getSource();
            // A missing or static value gives 3; otherwise the long is narrowed to Int, so a value
            // of 5 gives 5, and values beyond Int range wrap.
            return (if (source != 1 && source != 2) 3L else value.asLong()).toInt();
        }

        @JvmStatic
        fun v(): Long {
            val value: FirebaseRemoteConfigValue =
                AdManager.getRemoteConfig().getValue("NEW_TIME_BETWEEN_INTERSTITIALS");
            val source: Int = value.getSource();
            // The value is in seconds; a parse failure or a non-remote source falls back to 180.
            var mil: Long = if (source == 1 || source == 2) {
                try {
                    value.asLong();
                } catch (th: Throwable) {
                    180L;
                }
            } else 180L;
            // Negative values are clamped to zero before the seconds-to-milliseconds conversion,
            // so -5 gives 0, 60 gives 60000 and the fallback gives 180000.
            if (mil < 0) mil = 0;
            return mil * 1000;
        }

        // Deletes text around the cursor, widened so that whole emoji spans are removed
        @JvmStatic
        fun w(
            inputConnection: androidx.emoji2.viewsintegration.b,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            // Null text or a negative length deletes nothing and reports false.
            if (editable == null || beforeLength < 0 || afterLength < 0) return false;
            val selectionStart: Int = Selection.getSelectionStart(editable);
            val selectionEnd: Int = Selection.getSelectionEnd(editable);
            // Works only with a collapsed cursor; a missing selection or a selected range returns
            // false.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) return false;
            var start: Int;
            var end: Int;
            // In code-point mode the lengths count code points, so a surrogate pair counts as one
            // and must be taken whole.
            if (inCodePoints) {
                // Walk backwards over whole code points
                start = -1;
                var startIndex = selectionStart;
                var remainingBefore = Math.max(beforeLength, 0);
                if (startIndex >= 0 && editable.length >= startIndex && remainingBefore >= 0) {
                    var waitingForHigh = false;
                    while (true) {
                        // Each step back uses up one code point; when the count reaches zero, the
                        // current index becomes the start.
                        if (remainingBefore == 0) {
                            start = startIndex;
                            break;
                        }
                        startIndex--;
                        // Reaching the text start is fine unless a low surrogate is still waiting
                        // for its high half; then start stays -1 and the call fails.
                        if (startIndex < 0) {
                            if (!waitingForHigh) {
                                start = 0;
                            }
                            break;
                        }
                        val ch: Char = editable[startIndex];
                        // After a low surrogate, the previous char must be its high surrogate, or
                        // the text is malformed and the walk stops with start -1.
                        if (waitingForHigh) {
                            if (!Character.isHighSurrogate(ch)) {
                                break;
                            }
                            remainingBefore--;
                            waitingForHigh = false;
                        } else if (!Character.isSurrogate(ch)) {
                            remainingBefore--;
                        } else {
                            // A high surrogate met first while walking backwards has no low half
                            // after it, so the walk aborts. Example: in "a😀" with the cursor at 3
                            // and beforeLength 1, index 2 is a low surrogate, index 1 its high
                            // half, so start becomes 1.
                            if (Character.isHighSurrogate(ch)) {
                                break;
                            }
                            waitingForHigh = true;
                        }
                    }
                }
                // Walk forwards over whole code points
                end = -1;
                var endIndex = selectionEnd;
                var remainingAfter = Math.max(afterLength, 0);
                val textLength: Int = editable.length;
                if (endIndex >= 0 && textLength >= endIndex && remainingAfter >= 0) {
                    var waitingForLow = false;
                    while (true) {
                        // When the count reaches zero the current index becomes the end, mirroring
                        // the backward walk.
                        if (remainingAfter == 0) {
                            end = endIndex;
                            break;
                        }
                        // Reaching the text end is accepted only if no low surrogate is still
                        // expected.
                        if (endIndex >= textLength) {
                            if (!waitingForLow) {
                                end = textLength;
                            }
                            break;
                        }
                        val ch: Char = editable[endIndex];
                        if (waitingForLow) {
                            if (!Character.isLowSurrogate(ch)) {
                                break;
                            }
                            remainingAfter--;
                            endIndex++;
                            waitingForLow = false;
                        } else if (!Character.isSurrogate(ch)) {
                            remainingAfter--;
                            endIndex++;
                        } else {
                            // A low surrogate seen first has no high half before it, so the
                            // forward walk aborts with end -1.
                            if (Character.isLowSurrogate(ch)) {
                                break;
                            }
                            endIndex++;
                            waitingForLow = true;
                        }
                    }
                }
                // Any malformed surrogate on either side leaves a -1 boundary, and nothing is
                // deleted.
                if (start == -1 || end == -1) return false;
            } else {
                // Character mode clamps the range to the text bounds instead of checking
                // surrogates.
                start = Math.max(selectionStart - beforeLength, 0);
                end = Math.min(selectionEnd + afterLength, editable.length);
            }
            // Spans of class x that overlap the computed range are fetched so the range can grow
            // to cover each one completely.
            val spans: Array<androidx.emoji2.text.x>? =
                editable.getSpans(start, end, androidx.emoji2.text.x::class.java);
            // Deletion happens only when at least one such span overlaps; plain text around the
            // cursor is left alone and false is returned.
            if (spans != null && !spans.isEmpty()) {
                for (span in spans) {
                    val spanStart: Int = editable.getSpanStart(span);
                    val spanEnd: Int = editable.getSpanEnd(span);
                    start = Math.min(spanStart, start);
                    end = Math.max(spanEnd, end);
                }
                // Span bounds can lie outside the text, so the final range is clamped again before
                // deleting.
                val deleteStart: Int = Math.max(start, 0);
                val deleteEnd: Int = Math.min(end, editable.length);
                // The batch edit groups the delete into one change for the input connection.
                inputConnection.beginBatchEdit();
                editable.delete(deleteStart, deleteEnd);
                inputConnection.endBatchEdit();
                return true;
            }
            return false;
        }

        @JvmStatic
        fun x(
            localRepository: LocalRepository,
            remoteRepository: RemoteRepository,
            syncConfig: SyncConfig
        ): SyncSession {
            val emptyItems: List<SyncItem> = emptyList();
            val session = SyncSession(localRepository, remoteRepository);
            // The session's settings value is cast to SyncSettings; the synchronizer is built from
            // it and the given config.
            val settings: SyncSettings = (session.settings.value as SyncSettings);
            val dao: UserItemDao? =
                (localRepository.databaseHolder.database as TunesDatabase).userItemDao;
            // The DAO is asserted non-null, so a missing DAO throws here; Int.MAX_VALUE asks for
            // every stored item.
            val entities: List<UserItemEntity> = dao!!.getItems(Int.MAX_VALUE);
            val synchronizer = ItemSynchronizer(syncConfig, settings);
            if (entities.isNotEmpty()) {
                val allItems = ArrayList<SyncItem>();
                for (entity in entities) {
                    val items: Iterable<SyncItem>
                    // Entities with itemId 0 or a blank payload add no items.
                    if (entity.itemId != 0 && !entity.payload.isBlank()) {
                        val types: Iterable<Int>
                        val type: Int = entity.type;
                        // Type 5 expands into the types returned by the helper call; every other
                        // type maps to a list containing only itself.
                        if (type == 5) {
                            types = org.chromium.support_lib_boundary.util.a.t(*arrayOf<Int>());
                        } else {
                            types = Collections.singletonList(type);
                        }
                        // Each type becomes one SyncItem that uses the entity timestamp for both
                        // time fields and carries the payload decoded by the item store.
                        items = types.map { itemType ->
                            SyncItem(
                                itemType,
                                entity.itemId,
                                entity.timestamp,
                                entity.timestamp,
                                null,
                                synchronizer.itemStore.decode(entity.payload),
                                null
                            )
                        };
                    } else {
                        items = emptyItems;
                    }
                    allItems.addAll(items);
                }
                // Type 3 items are split off so they can be filtered by time while the other types
                // pass through unchanged.
                val typeThreeItems = ArrayList<SyncItem>();
                for (item in allItems) {
                    if (item.type == 3) {
                        typeThreeItems.add(item);
                    }
                }
                // List.minus removes every item equal to a type 3 item, leaving only the other
                // types as the first candidates.
                val candidates = ArrayList<SyncItem>(allItems.minus(typeThreeItems));
                // Items of type 3 are kept only up to this timestamp
                for (item in typeThreeItems) {
                    // The cutoff is inclusive: a type 3 item with a timestamp equal to the
                    // constant is kept, and a later one is dropped.
                    if (item.timestamp <= 1672531199836L) {
                        candidates.add(item);
                    }
                }
                // A null result from the loaded store contents is replaced by the empty list, so
                // resolve always gets a list.
                var existing = org.jsoup.helper.b.s(synchronizer.itemStore.loadAll()) as List<*>?;
                if (existing == null) {
                    existing = emptyItems;
                }
                val resolvedItems = ArrayList<SyncItem>()
                for (candidate in candidates) {
                    // Each candidate is resolved against the existing items by type, id and
                    // timestamp; a null result drops that candidate.
                    val resolved = org.jsoup.helper.b.s(
                        synchronizer.resolve(
                            candidate.type, candidate.itemId,
                            existing, candidate.timestamp, null
                        )
                    ) as SyncItem?
                    if (resolved != null) {
                        // The resolved item keeps its other fields but takes the candidate's
                        // decoded payload.
                        resolvedItems.add(resolved.copy(payload = candidate.payload))
                    }
                }
                // Resolved items are stored only after every candidate has been checked, so
                // resolve always sees the store contents loaded before the loop.
                resolvedItems.forEach(synchronizer.itemStore::put)
            }
            // The synchronizer is attached even when there are no entities, so the returned
            // session always has one.
            session.synchronizer = synchronizer
            return session;
        }
    }

    override fun a(tsScratch: androidx.media3.extractor.s): Long {
        return -1;
    }

    override fun b(): com.airbnb.lottie.value.a<*> {
        throw IllegalStateException("not implemented");
    }

    /**
     * For codes 6, 7 and 8 the data must be a Throwable, or the cast throws ClassCastException;
     * other codes are ignored.
     */
    override fun c(code: Int, data: Any?) {
        when (code) {
            6, 7, 8 -> {
                data as Throwable
            }
        }
    }

    override fun cancelLoad() {
    }

    override fun createSeekMap(): androidx.media3.extractor.e0 {
        return androidx.media3.extractor.v(-9223372036854775807L);
    }

    @Throws(IOException::class)
    override fun d(wrappedInput: androidx.appcompat.widget.w): androidx.media3.exoplayer.mediacodec.m {
        // Held outside the try so the catch blocks can release a codec that was created but failed
        // to configure or start.
        var codec: MediaCodec? = null;
        try {
            codec = s(wrappedInput);
            var configFlags = 0;
            Trace.beginSection("configureCodec");
            val surface =
                (wrappedInput.e as Surface?);
            // Flag value 8 is passed only when there is no output surface, the codec info's h flag
            // is set and the device runs API 35 or higher; otherwise the flags stay 0.
            if (surface == null && (wrappedInput.b as androidx.media3.exoplayer.mediacodec.o).h && Build.VERSION.SDK_INT >= 35) {
                configFlags = 8
            }
            codec.configure(
                wrappedInput.c as MediaFormat?, surface,
                wrappedInput.f as MediaCrypto?, configFlags
            );
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            // Wraps the started codec together with the input's g member, cast to the codec
            // callback type.
            return androidx.media3.exoplayer.mediacodec.v(codec, wrappedInput.g as androidx.media3.exoplayer.mediacodec.k?);
        } catch (e: IOException) {
            // On failure the codec is released before rethrowing, so its native resources are
            // freed instead of being left allocated.
            if (codec != null) {
                codec.release();
            }
            throw e;
        } catch (e: RuntimeException) {
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    override fun e(format: androidx.media3.common.p_2): Boolean {
        val mimeType: String? = format.n;
        // Objects.equals gives false for a null MIME type instead of throwing.
        return Objects.equals(mimeType, "") || Objects.equals(mimeType, "") || Objects.equals(
            mimeType,
            "application/x-mp4-vtt"
        ) || Objects.equals(mimeType, "application/x-subrip") || Objects.equals(
            mimeType,
            "application/x-quicktime-tx3g"
        ) || Objects.equals(mimeType, "application/pgs") || Objects.equals(
            mimeType,
            "application/vobsub"
        ) || Objects.equals(mimeType, "application/dvbsubs") || Objects.equals(
            mimeType,
            "application/ttml+xml"
        );
    }

    override fun endTracks() {
    }

    override fun f(format: androidx.media3.common.p_2): Int {
        val mimeType: String? = format.n;
        if (mimeType != null) {
            // Each supported subtitle MIME type maps to 1 or 2; a null or unlisted type falls
            // through to the exception.
            when (mimeType) {
                "text/vtt" -> return 1;
                "application/vobsub" -> return 2;
                "application/pgs" -> return 2;
                "text/x-ssa" -> return 1;
                "application/dvbsubs" -> return 2;
                "application/x-mp4-vtt" -> return 2;
                "application/x-subrip" -> return 1;
                "application/x-quicktime-tx3g" -> return 2;
                "application/ttml+xml" -> return 1;
            }
        }
        throw IllegalArgumentException("Unsupported MIME type: $mimeType");
    }

    override fun g(): Float {
        return 0.0f;
    }

    override fun h(preference: Preference): CharSequence {
        val preference2: EditTextPreference = (preference as EditTextPreference);
        // An empty or null text shows the not_set string instead of a blank summary.
        if (TextUtils.isEmpty(preference2.text)) {
            return preference2.context.getString(R.string.not_set);
        }
        return preference2.text!!;
    }

    override fun i(format: androidx.media3.common.p_2): androidx.media3.extractor.text.l {
        val mimeType: String? = format.n;
        val initializationData: List<ByteArray>? = format.q;
        if (mimeType != null) {
            // Returns a new parser for each supported MIME type; a null or unlisted type throws
            // like f.
            when (mimeType) {
                "text/vtt" -> return androidx.media3.extractor.text.webvtt.i();
                "application/vobsub" -> {
                    val vobsubParser = nb();
                    vobsubParser.a = androidx.media3.common.util.v();
                    vobsubParser.b = androidx.media3.common.util.v();
                    val idxSettings = androidx.media3.extractor.text.vobsub.a(0);
                    vobsubParser.c = idxSettings;
                    // The first initialization entry is read as UTF-8 text; missing initialization
                    // data throws at the non-null assertion.
                    val idx: String = String(initializationData!![0], StandardCharsets.UTF_8).trim { it <= ' ' };
                    androidx.media3.common.util.d0.a;
                    for (line in Pattern.compile("").split(idx, -1)) {
                        // The palette line holds comma-separated hex colors, so "palette: ff0000,
                        // 00ff00" gives the entries 0xff0000 and 0x00ff00.
                        if (line.startsWith("palette: ")) {
                            val colors: List<String> = line.substring(9).split(",");
                            idxSettings.d = IntArray(colors.size);
                            for (index in colors.indices) {
                                val palette: IntArray = idxSettings.d;
                                val trimmed: String = colors[index].trim { it <= ' ' };
                                var color = 0;
                                try {
                                    // An entry that fails to parse as hex is left as 0 instead of
                                    // aborting the palette.
                                    color = Integer.parseInt(trimmed, 16);
                                } catch (e: RuntimeException) {
                                }
                                palette[index] = color;
                            }
                        } else if (line.startsWith("size: ")) {
                            val dimensions: Array<String> =
                                Pattern.compile("").split(line.substring(6).trim { it <= ' ' }, -1);
                            // Only a size line with exactly two parts sets the dimensions; b is
                            // set to true only after both parse.
                            if (dimensions.size == 2) {
                                try {
                                    idxSettings.e = Integer.parseInt(dimensions[0]);
                                    idxSettings.f = Integer.parseInt(dimensions[1]);
                                    idxSettings.b = true;
                                } catch (e2: RuntimeException) {
                                    // A bad number is logged and the dimensions are left unset, so
                                    // parsing goes on with the next line.
                                    androidx.media3.common.util.b.D("Parsing IDX failed", e2);
                                }
                            }
                        }
                    }
                    return vobsubParser;
                }
                "text/x-ssa" -> return androidx.media3.extractor.text.ssa.a(initializationData);
                "application/dvbsubs" -> return androidx.media3.extractor.text.dvb.i(initializationData);
                "application/x-mp4-vtt" -> return com.airbnb.lottie.network.c(16);
                "application/x-subrip" -> return androidx.media3.extractor.text.subrip.a();
                "application/x-quicktime-tx3g" -> return androidx.media3.extractor.text.tx3g.a(initializationData);
                "application/ttml+xml" -> return androidx.media3.extractor.text.ttml.e();
                "application/pgs" -> return eh(4);
            }
        }
        throw IllegalArgumentException("Unsupported MIME type: $mimeType");
    }

    override fun isEmpty(): Boolean {
        return true;
    }

    // Scale factor that makes the source fill the destination
    override fun j(format: Long, scalesSum: Long): Long {
        // Each Long packs two floats, with the width bits in the high 32 bits and the height bits
        // in the low 32 bits.
        val srcWidth: Float = java.lang.Float.intBitsToFloat((format shr 32).toInt());
        val dstWidth: Float = java.lang.Float.intBitsToFloat((scalesSum shr 32).toInt());
        val srcHeight: Float = java.lang.Float.intBitsToFloat(format.toInt());
        val dstHeight: Float = java.lang.Float.intBitsToFloat(scalesSum.toInt());
        // Taking the larger ratio lets the source cover the destination on both axes. Example:
        // source 100x50 and destination 200x200 give max(2, 4) = 4.
        val max: Float = Math.max(dstWidth / srcWidth, dstHeight / srcHeight);
        val bits: Int = java.lang.Float.floatToRawIntBits(max);
        // The same scale is packed into both halves, so x and y scales are equal.
        return (bits.toLong() shl 32) or (bits.toLong() and 0xffffffffL);
    }

    override fun k(f1: Float): Boolean {
        throw IllegalStateException("not implemented");
    }

    override fun l(f1: Float): Boolean {
        return false;
    }

    override fun load() {
        // The outer lock lets only one caller compute the value at a time, while the inner lock
        // guards the flag and the stored time.
        synchronized(androidx.media3.exoplayer.util.d.a) {
            val lock: Any = androidx.media3.exoplayer.util.d.b;
            synchronized(lock) {
                // If the value was already stored, the method returns early, so the computation
                // runs at most once.
                if (androidx.media3.exoplayer.util.d.c) {
                    return;
                }
            }
            // The value is computed outside the inner lock but still under the outer one, so
            // readers of the flag are not held up during the computation.
            val resolvedTime: Long = androidx.media3.exoplayer.util.d.a();
            synchronized(lock) {
                SystemClock.elapsedRealtime();
                // The time is stored before the flag is set, both under the inner lock, so a
                // reader that sees the flag also sees the stored time.
                androidx.media3.exoplayer.util.d.d = resolvedTime;
                androidx.media3.exoplayer.util.d.c = true;
            }
        }
    }

    override fun m(fontWeight: androidx.compose.ui.text.font.r, fontStyle: Int): Typeface {
        // Style 0 with weight d uses the shared default typeface; every other pair goes through
        // the helper that converts weight and style to a platform style.
        if (fontStyle == 0 && fontWeight == androidx.compose.ui.text.font.r.d) {
            return Typeface.DEFAULT;
        }
        return Typeface.defaultFromStyle(io.bidmachine.media3.common.audio.b.v(fontWeight, fontStyle));
    }

    override fun n(): Float {
        return 1.0f;
    }

    override fun o(event: ErrorEvent) {
    }

    /**
     * Errors from the handler interface take the same path as the ErrorSink callback o, which
     * ignores them.
     */
    override fun onError(errorEvent: ErrorEvent) = o(errorEvent)

    override fun p(params: uf): Boolean {
        // True only when the parameter's o0 value is a String.
        return params.o0() is String;
    }

    override fun q(cue: androidx.media3.extractor.e0) {
    }

    override fun r(e: Throwable): Boolean {
        return true;
    }

    override fun startSeek(offset: Long) {
    }

    override fun track(kind: Int, factor: Int): androidx.media3.extractor.k0 {
        // A new object is returned on every call, for any kind and factor.
        return androidx.media3.extractor.q();
    }
}
