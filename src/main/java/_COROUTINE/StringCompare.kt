/*
 * Holds unrelated top-level helpers that share no state and work only on their arguments and the
 * libraries they call. These include a transport-stream clock reader, preference getters and
 * setters, Compose slot-table walkers, a job launcher, a hybrid RSA/AES configuration decryptor,
 * view fades, ktor body readers, a DASH data-spec builder, Lottie value parsers and a tooltip JSON
 * parser. Every preference helper gets its store from y.b(context) and uses the text of a string
 * resource as the key. A setter and a getter therefore see the same entry only when both are given
 * the same resource id.
 */
package _COROUTINE

import android.animation.TimeInterpolator
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.collection.e0
import androidx.compose.runtime.e3
import androidx.compose.runtime.k2
import androidx.compose.runtime.n
import androidx.compose.runtime.s2
import androidx.compose.runtime.snapshots.y
import androidx.compose.runtime.t2
import androidx.compose.runtime.tooling.l
import androidx.compose.runtime.x
import androidx.compose.runtime.z2
import androidx.compose.ui.semantics.w
import androidx.core.content.edit
import com.garlano.mytunerlib.payloads.favorites.FavoritesPayload
import com.garlano.mytunerlib.payloads.favorites.FavoritesPayloadKeys
import com.tordato.countryradios.parsers.applinks.AppLinkParameter
import com.tordato.countryradios.screens.common.tooltips.parsing.FavoritesScreenType
import com.tordato.countryradios.screens.common.tooltips.parsing.HighlightHomeTab
import com.tordato.countryradios.screens.common.tooltips.parsing.ParsingTooltips
import com.tordato.countryradios.screens.common.tooltips.parsing.PodcastsScreenType
import com.tordato.countryradios.screens.common.tooltips.parsing.TooltipData
import com.tordato.countryradios.screens.common.tooltips.parsing.UnknownScreenType
import com.tordato.countryradios.screens.common.tooltips.parsing.WorldScreenType
import com.google.android.exoplayer2.source.dash.manifest.j
import com.google.android.exoplayer2.source.dash.manifest.m
import com.google.common.collect.k1
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.cyleren.d3
import com.cyleren.MessageType
import com.cyleren.sdk.data.task.ExecutingJobService
import de.pellatec.truth.k0
import io.bidmachine.media3.common.util.p_2
import io.ktor.client.statement.c
import io.ktor.utils.io.ByteReadChannel
import kotlinx.io.Source
import org.json.JSONObject
import org.slf4j.helpers.h
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializerOrNull

/**
 * Reads the 33-bit clock value from the adaptation field of a transport stream packet,
 * or returns -9223372036854775807 when the packet carries none for the given pid.
 */
fun readPcrFromPacket(packet: p_2, startOfPacket: Int, pcrPid: Int): Long {
    packet.F(startOfPacket)
    if (packet.a() < 5) {
        // Each path that finds no clock value returns this same sentinel, so callers must compare
        // against it rather than test for a negative result.
        return -9223372036854775807L
    }
    val header = packet.g()
    // Bit 0x800000 of the 32-bit header word must be clear, or the packet is rejected before its
    // pid is checked.
    if ((0x800000 and header) != 0) {
        return -9223372036854775807L
    }
    // Bits 8 to 20 hold the 13-bit pid; for example a header of 0x47010030 gives (0x010000) shr 8
    // = 256, which must equal pcrPid.
    if ((0x1fff00 and header) shr 8 != pcrPid) {
        return -9223372036854775807L
    }
    // The header's 0x20 bit must be set, and the value from t() must be at least 7 with its 0x10
    // bit set; only then are the clock bytes read.
    if ((header and 0x20) != 0 && packet.t() >= 7 && packet.a() >= 7 && (packet.t() and 0x10) == 16) {
        val pcrBytes = ByteArray(6)
        packet.e(pcrBytes, 0, 6)
        // Six bytes are read, but only the first five are used: four whole bytes form bits 32 to 1
        // and the top bit of the fifth forms bit 0, giving 33 bits; bytes 00 00 00 01 80 give (1
        // shl 1) or (0x80 shr 7) = 3.
        return ((pcrBytes[0].toLong() and 0xffL) shl 25) or
            ((pcrBytes[1].toLong() and 0xffL) shl 17) or
            ((pcrBytes[2].toLong() and 0xffL) shl 9) or
            ((pcrBytes[3].toLong() and 0xffL) shl 1) or
            ((pcrBytes[4].toLong() and 0xffL) shr 7)
    }
    return -9223372036854775807L
}

/**
 * The KTX edit block applies the change without committing synchronously, so a read right after it
 * on another thread may still see the old value.
 */
fun putBooleanPref(context: Context, id: Int, value: Boolean) = y.b(context).edit {
    putBoolean(context.resources.getString(id), value)
}

/**
 * The argument order here is id, context, value, unlike the boolean and long setters, which take
 * context first.
 */
fun putIntPref(id: Int, context: Context, value: Int) = y.b(context).edit {
    putInt(context.resources.getString(id), value)
}

fun putLongPref(context: Context, id: Int, value: Long) = y.b(context).edit {
    putLong(context.resources.getString(id), value)
}

fun putStringPref(id: Int, context: Context, value: String?) {
    // A null value leaves any stored string untouched instead of removing it, so this cannot clear
    // a preference.
    if (value == null) {
        return
    }
    y.b(context).edit {
        putString(context.resources.getString(id), value)
    }
}

/** Converts two ints packed into a long into two floats packed the same way. */
fun packedIntsToPackedFloats(packed: Long): Long {
    // The high int is converted to a float by numeric value, not by reinterpreting its bits; ints
    // beyond 2^24 in magnitude lose precision.
    val high = java.lang.Float.floatToRawIntBits((packed shr 32).toInt().toFloat()).toLong()
    // The low half must be masked because a negative float's bits sign-extend when widened to Long
    // and would overwrite the high half; packInts(3, -2) becomes 0x40400000_C0000000 (3.0f and
    // -2.0f).
    return (java.lang.Float.floatToRawIntBits((packed and 0xffffffffL).toInt().toFloat()).toLong() and 0xffffffffL) or
        (high shl 32)
}

/** Walks from the given group up through its parents and records each group's source information. */
fun collectGroupKeys(slots: z2, start: Int, currentKey: Int?): ArrayList<Any?> {
    // prevKey starts as the caller's key and, after each step, becomes the anchor of the child
    // just recorded, so each parent is recorded with a key pointing back to its child.
    var prevKey: Any? = currentKey
    val writer = l(slots)
    var current = start
    var group = slots.q(current)
    var anchor = slots.a(current)
    // The loop climbs one level per pass: the result of q() becomes the next current, and a
    // negative result ends the walk after the last group is recorded.
    while (current >= 0) {
        // When k(current) is false, the placeholder n.b is recorded in place of a value read from
        // the slots.
        val value = if (slots.k(current)) {
            slots.p(current, slots.b)
        } else {
            n.b
        }
        writer.r0(slots.i(current), value, slots.a.i(current), prevKey)
        if (group >= 0) {
            val parentAnchor = slots.a(group)
            val parentGroup = slots.q(group)
            val previousAnchor = anchor
            anchor = parentAnchor
            current = group
            group = parentGroup
            prevKey = previousAnchor
            continue
        }
        // This is reached only when group is negative, so current turns negative and the loop ends
        // after this pass.
        current = group
        prevKey = anchor
    }
    @Suppress("UNCHECKED_CAST")
    return writer.b_3 as ArrayList<Any?>
}

/**
 * Without masking, a negative low int would sign-extend into the high 32 bits; packInts(1, -1)
 * gives 0x00000001_FFFFFFFF.
 */
fun packInts(high: Int, low: Int): Long = (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)

fun startExecutionJob(context: Context, bundle: Bundle) {
    val typeName = bundle.getString("EXECUTION_TYPE")
    // A missing entry schedules nothing, while an unknown name makes valueOf throw
    // IllegalArgumentException outside the try below, so that error reaches the caller.
    val executionType = typeName?.let { MessageType.valueOf(it) }

    executionType?.let {
        // The job id is d() plus a fixed offset; JobScheduler replaces a pending job that has the
        // same id, so a repeat call for one type does not queue a second job.
        val jobId = it.d() + 44884488
        it.toString()
        val componentName = ComponentName(context, ExecutingJobService::class.java)

        val builder = JobInfo.Builder(
            jobId,
            componentName,
        ).apply {
            // The job may run at once and is not kept across reboots; the bundle travels as
            // transient extras, which are not persisted either.
            setMinimumLatency(0L)
            setPersisted(false)
            setTransientExtras(bundle)
        }

        // A schedule result of RESULT_FAILURE and any exception from building or scheduling both
        // lead to a call to F0() on d3.p5.
        try {
            val jobInfo = builder.build()
            val sdk = d3.p5
            sdk.e0().let { jobScheduler ->
                if (jobScheduler.schedule(jobInfo) == JobScheduler.RESULT_FAILURE) {
                    jobInfo.toString()
                    jobScheduler.allPendingJobs.size
                    sdk.F0()
                }
            }
        } catch (exception: Exception) {
            d3.p5.F0()
        }
    }
}

/** Decrypts the configuration: an RSA private key unwraps the AES key that encrypts the JSON payload. */
@Throws(
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    InvalidKeySpecException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class,
)
/**
 * Three texts are decoded with the same encoding through h.c: the payload, the PKCS#8 RSA private
 * key and the RSA-wrapped AES key. The private key unwraps the AES key bytes, and those bytes
 * decrypt the payload.
 */
fun decryptGeoConfig(encrypted: String): k0 {
    val encodedPrivateKey = com.bumptech.glide.c.c("")
    val encodedSecretKey = com.bumptech.glide.c.c("")
    val encoding = de.pellatec.truth.c.c
    val payload = h.c(encoding, encrypted)
    val privateKeyBytes = h.c(encoding, encodedPrivateKey)
    val privateKey: PrivateKey = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(privateKeyBytes))
    val secretKeyBytes = h.c(encoding, encodedSecretKey)
    // PKCS#1 v1.5 padding is used; a wrapped key that does not match the private key fails with
    // one of the declared exceptions, such as BadPaddingException.
    val rsaCipher = Cipher.getInstance("RSA/NONE/PKCS1Padding")
    rsaCipher.init(Cipher.DECRYPT_MODE, privateKey)
    val secretKey = de.pellatec.truth.h(rsaCipher.doFinal(secretKeyBytes))
    // The bare "AES" transformation leaves the mode and padding to the provider's defaults, so the
    // payload must have been encrypted with those same defaults.
    val aesCipher = Cipher.getInstance("AES")
    aesCipher.init(Cipher.DECRYPT_MODE, secretKey)
    // decodeToString reads the bytes as UTF-8; asJsonObject throws if the plaintext is not a JSON
    // object, and each asString below throws if its field is missing.
    val obj = JsonParser.parseString(aesCipher.doFinal(payload).decodeToString()).asJsonObject
    val apiKey = obj.get("apiKey").asString
    val certificate = obj.get("certificate").asString
    val unnamedValue = obj.get("").asString
    // The constructor receives the values in the order apiKey, unnamed value, certificate, which
    // differs from the order in which they were read.
    return k0(apiKey, unnamedValue, certificate)
}

fun animateVisibility(view: View, visible: Boolean, duration: Long, interpolator: TimeInterpolator, state: k2) {
    // Cancelling first stops an opposite fade that is still running; a cancelled
    // ViewPropertyAnimator does not run its end action, so the earlier fade's end step is skipped.
    view.animate().cancel()
    if (visible) {
        // The view is made visible before fading in so that the alpha change can be seen; the
        // fade-out below leaves visibility unchanged and runs its end action with the view and
        // state.
        view.visibility = View.VISIBLE
        view.animate().alpha(1.0f).setDuration(duration).setInterpolator(interpolator)
            .withEndAction(androidx.compose.ui.a(4, state)).start()
        return
    }
    view.animate().alpha(0.0f).setDuration(duration).setInterpolator(interpolator)
        .withEndAction(com.mbridge.msdk.config.component.info.provider.subprovider.f(10, view, state))
        .start()
}

/** Reads an object written with a leading presence flag; returns null when the flag is 0. */
fun <T> readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<T>): T? {
    // The writer must have written an int flag before the object; any nonzero flag counts as
    // present, and a 0 flag consumes only that int.
    if (parcel.readInt() != 0) {
        return creator.createFromParcel(parcel)
    }
    return null
}

suspend fun readBodyChannel(response: c): ByteReadChannel {
    val call = response.a()
    // If building the KType fails, null is passed, so the body type is described by its KClass
    // alone.
    val type: KType? = try {
        typeOf<ByteReadChannel>()
    } catch (e: Throwable) {
        null
    }
    // The cast throws ClassCastException if the call yields something other than a
    // ByteReadChannel.
    return call.a(io.ktor.util.reflect.a(ByteReadChannel::class, type)) as ByteReadChannel
}

/** Reads the body as text, using the charset of the Content-Type header or the fallback. */
suspend fun readBodyAsSource(
    response: c,
    fallbackCharset: Charset,
): String {
    // A missing header, or any step that yields null, makes the fallback charset the one used.
    val charset = response.headers.get("Content-Type")?.let { headerValue ->
        io.ktor.http.c.a(headerValue)
    }?.let { contentType ->
        androidx.car.app.versioning.a.h(contentType)
    } ?: fallbackCharset

    // A fresh decoder is created on each call because CharsetDecoder keeps state and must not be
    // shared across threads.
    val decoder = charset.newDecoder()
    val call = response.a()
    val type: KType? = try {
        typeOf<Source>()
    } catch (e: Throwable) {
        null
    }
    val body = call.a(io.ktor.util.reflect.a(Source::class, type)) as Source
    return com.facebook.appevents.internal.d.i(decoder, body)
}

fun buildDashDataSpec(
    segment: m,
    manifestUrl: String,
    representation: j,
    flags: Int,
): com.google.android.exoplayer2.upstream.k {
    val httpRequestHeaders = Collections.emptyMap<String, String>()
    val uri = com.google.android.exoplayer2.util.a.L(manifestUrl, representation.c)
    val position = representation.a_3
    val absoluteStreamPosition = representation.b
    // When segment.a() is null, the identifier is built from the first entry of segment.b, so an
    // empty segment.b throws an index exception here.
    val resourceIdentifier = segment.a() ?: com.google.android.exoplayer2.util.a.L(
        (segment.b[0] as com.google.android.exoplayer2.source.dash.manifest.b).a,
        representation.c
    ).toString()
    com.google.android.exoplayer2.util.a.m(uri, "The uri must be set.")
    return com.google.android.exoplayer2.upstream.k(
        uri,
        1,
        null,
        k1.g,
        position,
        absoluteStreamPosition,
        resourceIdentifier,
        flags,
    )
}

/** Walks from the given group up through its parents in the writer and records each group's source information. */
fun collectNodeValues(
    slots: e3,
    previousKey: Int?,
    start: Int,
    enclosing: Int?,
): List<Any?> {
    // An empty list is returned when slots.w is set or o() reports 0 groups, and no writer is
    // created.
    if (slots.w || slots.o() == 0) {
        return emptyList()
    }
    val writer = l(slots)
    var parent: Int
    // The parent is the given enclosing index if any, else slots.v, else the result of D() for
    // start when v is negative.
    if (enclosing != null) {
        parent = enclosing
    } else {
        parent = slots.v
        if (parent < 0) {
            parent = slots.D(start, slots.b)
        }
    }
    var sourceKey: Any? = previousKey
    if (previousKey == null) {
        // Without a previous key, the source key is an offset plus the count found for start in s;
        // for example i = 12, M(...) = 10 and an entry count of 3 give 5, while a missing map or
        // entry adds 0.
        val offset = slots.i - slots.M(slots.q(start), slots.b)
        val extras = slots.s
        val extra = if (extras != null) (extras.b(start) as e0?)?.b ?: 0 else 0
        sourceKey = offset + extra
    }

    var current = start
    var groupKey: Int
    // Group records are five ints each in slots.b; when the address of start falls inside the
    // array (say under 10 for a size of 50), start itself is recorded, else the walk begins at its
    // parent.
    if (slots.q(current) * 5 < slots.b.size) {
        groupKey = slots.r(current)
    } else {
        val grandParent = if (parent >= 0) slots.D(parent, slots.b) else parent
        groupKey = slots.r(parent)
        current = parent
        parent = grandParent
    }

    while (current >= 0) {
        val address = slots.q(current)
        // Bit 0x20000000 of a record's second int decides whether s(current) supplies the value or
        // the placeholder n.b is recorded.
        val value = if ((slots.b[address * 5 + 1] and 0x20000000) != 0) {
            slots.s(current)
        } else {
            n.b
        }
        writer.r0(groupKey, value, slots.N(current), sourceKey)
        // The next parent is recorded with b() of the child just written as its source key.
        sourceKey = slots.b(current)
        if (parent >= 0) {
            val grandParent = slots.D(parent, slots.b)
            groupKey = slots.r(parent)
            current = parent
            parent = grandParent
            continue
        }
        // Only a negative parent reaches this line, so the loop stops.
        current = parent
    }
    @Suppress("UNCHECKED_CAST")
    return writer.b_3 as ArrayList<Any?>
}

fun comparatorOf(vararg selectors: (Any?) -> Comparable<*>?): w {
    // At least one selector is required; an empty call throws IllegalArgumentException.
    require(selectors.size > 0)
    return w(selectors, 4)
}

fun compareNullable(first: Comparable<Any>?, second: Comparable<Any>?): Int {
    return when {
        // Identical references, including two nulls, give 0 without calling compareTo; a null
        // sorts first, so (null, 5) gives -1 and (5, null) gives 1.
        first === second -> 0
        first == null -> -1
        second == null -> 1
        else -> first.compareTo(second)
    }
}

/** Searches the groups in [start, end) and their children for the one holding a reference to the target. */
fun findCompositionGroup(slots: z2, target: androidx.compose.runtime.z, start: Int, end: Int): Int? {
    val groups = slots.b
    var current = start
    while (true) {
        // The reference is reset on each pass so that a match from an earlier group cannot carry
        // over to the next one.
        var reference: androidx.compose.runtime.r? = null
        // The end index is exclusive, so an empty range returns null at once.
        if (current >= end) {
            return null
        }
        // The fourth int of each five-int record is the group's size, so next points just past its
        // subtree; a group at 4 with size 3 gives 7.
        val next = groups[current * 5 + 3] + current
        // A candidate must pass j(), have key 206 and have p() equal to x.e_3; then slot 0 must
        // hold a t2 whose value is an r whose a equals the target.
        if (slots.j(current) && slots.i(current) == 206 && slots.p(current, groups) == x.e_3) {
            val slot = slots.h(current, 0)
            val holder = slot as? t2
            val value: s2? = holder?.a
            if (value is androidx.compose.runtime.r) {
                reference = value
            }
            if (reference != null && reference.a == target) {
                return current
            }
        }
        // When d() is true, the children from current + 1 to next are searched by recursion first,
        // so recursion depth follows nesting depth.
        if (slots.d(current)) {
            current++
            val found = findCompositionGroup(slots, target, current, next)
            if (found != null) {
                return found
            }
        }
        // The subtree just handled is skipped as a whole by jumping to the next sibling.
        current = next
    }
}

/**
 * The key comes from the same resource lookup as putBooleanPref; the default is returned when the
 * key is absent.
 */
fun getBooleanPref(context: Context, id: Int, default: Boolean) =
    y.b(context).getBoolean(context.resources.getString(id), default)

fun getLongPref(context: Context, id: Int, default: Long) =
    y.b(context).getLong(context.resources.getString(id), default)

/** Returns the serial name of the class when it has a serializer, else its qualified name. */
@OptIn(InternalSerializationApi::class)
fun serialNameOf(kClass: KClass<*>): String? =
    kClass.serializerOrNull()?.descriptor?.serialName ?: kClass.qualifiedName

/**
 * A null default is allowed and is returned when no string is stored under the key.
 */
fun getStringPref(id: Int, context: Context, default: String?): String? =
    y.b(context).getString(context.resources.getString(id), default)

/** True when the byte is not a UTF-8 continuation byte. */
fun isNotContinuationByte(value: Byte): Boolean = value > -65

/** Reads the payload from its nested object when present, otherwise from the root object. */
fun parseFavoritesPayload(json: String): FavoritesPayload {
    // asJsonObject throws if the text parses to something other than an object.
    val root = JsonParser.parseString(json).asJsonObject
    val key = FavoritesPayloadKeys.ROOT_KEY
    var element: JsonElement? = null
    if (root.has(key)) {
        element = root.get(key)
        // An explicit JSON null under the root key is treated the same as a missing key.
        if (element is JsonNull) {
            element = null
        }
    }
    // A value under the key that is not an object, such as a string, also makes the root object
    // the source of the fields.
    val nested: JsonObject? = if (element != null && element.isJsonObject) element.asJsonObject else null
    if (nested != null) {
        return FavoritesPayload(
            h.r(nested, "favorites_edit_progress_bar")?.asString,
            h.r(nested, "favorite_changed")?.asBoolean,
            com.google.common.util.concurrent.e.C(nested, FavoritesPayload.EXTRA_FIELDS),
            0,
        )
    }
    return FavoritesPayload(
        h.r(root, "favorites_edit_progress_bar")?.asString,
        h.r(root, "favorite_changed")?.asBoolean,
        com.google.common.util.concurrent.e.C(root, FavoritesPayload.EXTRA_FIELDS),
        0,
    )
}

/**
 * With no other arguments, first is returned unchanged; maxOfAll(3, 7, -1) gives 7.
 */
fun maxOfAll(first: Int, vararg others: Int): Int {
    var result = first
    for (value in others) {
        result = Math.max(result, value)
    }
    return result
}

/** Returns the keys whose values have both flags unset and that match the predicate. */
fun filterKeysWhere(map: Map<String, androidx.navigation.j>, predicate: (String) -> Boolean): ArrayList<String> {
    // A key is kept only when both b and c of its value are false and the predicate accepts it;
    // map iteration order is preserved in the result.
    val filtered = map.filterValues { navState -> !navState.b && !navState.c }
    return filtered.keys.filterTo(ArrayList(), predicate)
}

fun parseUnscaledValue(
    reader: com.airbnb.lottie.parser.moshi.e,
    composition: com.airbnb.lottie.k,
): com.airbnb.lottie.model.animatable.a {
    // This and the other Lottie helpers below differ only in the scale, the value parser, the
    // final boolean and the int tag handed to the result.
    return com.airbnb.lottie.model.animatable.a(
        com.airbnb.lottie.parser.p_2.a(reader, composition, 1.0f, com.airbnb.lottie.parser.f.b, false),
        0,
    )
}

fun parseScalableValue(
    reader: com.airbnb.lottie.parser.moshi.d,
    composition: com.airbnb.lottie.k,
    scaleToDp: Boolean,
): com.airbnb.lottie.model.animatable.b {
    // The scale from i.c() is applied only when scaleToDp is true; otherwise values are read at
    // 1.0.
    return com.airbnb.lottie.model.animatable.b(
        com.airbnb.lottie.parser.p_2.a(
            reader,
            composition,
            if (scaleToDp) com.airbnb.lottie.utils.i.c() else 1.0f,
            com.airbnb.lottie.parser.f.c,
            false,
        ),
        5,
    )
}

/** Parses gradient keyframes; when start and end stops differ in count, both are resampled at the merged positions. */
fun parseGradientValue(
    reader: com.airbnb.lottie.parser.moshi.e,
    composition: com.airbnb.lottie.k,
    pointCount: Int,
): com.airbnb.lottie.model.animatable.a {
    val parser = androidx.media3.container.o()
    parser.a_3 = pointCount
    @Suppress("UNCHECKED_CAST")
    val keyframes = com.airbnb.lottie.parser.p_2.a(reader, composition, 1.0f, parser, false) as ArrayList<Any?>
    for (index in 0 until keyframes.size) {
        var keyframe = keyframes[index] as com.airbnb.lottie.value.a
        val startValue = keyframe.b as com.airbnb.lottie.model.content.c?
        val endValue = keyframe.c as com.airbnb.lottie.model.content.c?
        if (startValue != null && endValue != null) {
            val startPositions = startValue.a_3
            val endPositions = endValue.a_3
            // Stops at positions [0, 0.5, 1] and [0, 1] merge and sort into [0, 0, 0.5, 1, 1],
            // then reduce to [0, 0.5, 1], and both colours are resampled there.
            if (startPositions.size != endPositions.size) {
                val total = startPositions.size + endPositions.size
                val merged = FloatArray(total)
                System.arraycopy(startPositions, 0, merged, 0, startPositions.size)
                System.arraycopy(endPositions, 0, merged, startPositions.size, endPositions.size)
                Arrays.sort(merged)
                // Starting from NaN keeps the first value, since NaN compares unequal to every
                // float, even itself.
                var last = Float.NaN
                var count = 0
                for (position in 0 until total) {
                    val current = merged[position]
                    // The sort places equal positions next to each other, so comparing with the
                    // last kept value alone removes every duplicate.
                    if (current != last) {
                        merged[count] = current
                        count++
                        last = merged[position]
                    }
                }
                val unique = Arrays.copyOfRange(merged, 0, count)
                val resampledStart = startValue.b(unique)
                val resampledEnd = endValue.b(unique)
                keyframe = com.airbnb.lottie.value.a(resampledStart, resampledEnd)
            }
        }
        // Each keyframe is written back, whether it was resampled or not.
        keyframes.set(index, keyframe)
    }
    return com.airbnb.lottie.model.animatable.a(keyframes, 1)
}

fun parseUnscaledReaderValue(
    reader: com.airbnb.lottie.parser.moshi.d,
    composition: com.airbnb.lottie.k,
): com.airbnb.lottie.model.animatable.a {
    return com.airbnb.lottie.model.animatable.a(
        com.airbnb.lottie.parser.p_2.a(reader, composition, 1.0f, com.airbnb.lottie.parser.f.d, false),
        2,
    )
}

fun parseDpScaledValue(
    reader: com.airbnb.lottie.parser.moshi.e,
    composition: com.airbnb.lottie.k,
): com.airbnb.lottie.model.animatable.a {
    return com.airbnb.lottie.model.animatable.a(
        com.airbnb.lottie.parser.p_2.a(
            reader,
            composition,
            com.airbnb.lottie.utils.i.c(),
            com.airbnb.lottie.parser.f.f,
            true,
        ),
        3,
    )
}

/**
 * Parses the tooltip configuration JSON.
 *
 * Each tooltip is parsed individually. A missing or unrecognized screenType becomes
 * UnknownScreenType.
 *
 * Expected JSON format:
 * ```json
 * {
 *   "enabled": true,
 *   "tooltips": [
 *     {
 *       "message": "Tooltip text to display",
 *       "sessionNumber": 2,
 *       "screenType": "podcasts",
 *       "enabled": true
 *     }
 *   ]
 * }
 * ```
 *
 * Note: `sessionNumbers: [1, 3, 5]` can be used instead of `sessionNumber` to show
 * a tooltip in multiple app sessions.
 *
 * Note: `enabled: false` will exclude that specific tooltip.
 *
 * @return List of parsed TooltipData objects (invalid tooltips are skipped)
 */
public fun String.parseTooltipConfig(): List<TooltipData> {
    // Text that is not a valid JSON object yields null here and thus an empty list, with no
    // exception.
    val rootJson = runCatching { JSONObject(this) }.getOrNull()

    // Check if tooltips are enabled at the root level
    if (rootJson == null || !rootJson.optBoolean("enabled", false)) {
        return emptyList()
    }

    // A missing key, or a value that is not an array, gives an empty list.
    val tooltipsArray = rootJson.optJSONArray("tooltips")
        ?: return emptyList()

    // mapNotNull drops each rejected entry, and array elements that are not objects are dropped
    // the same way.
    return (0 until tooltipsArray.length()).mapNotNull { i ->
        val tooltipJson = tooltipsArray.optJSONObject(i)
            ?: return@mapNotNull null

        // Skip if this tooltip is disabled
        if (!tooltipJson.optBoolean("enabled", false)) {
            // A tooltip without an enabled key is skipped too, because the default here is false,
            // just as at the root.
            return@mapNotNull null
        }

        // Extract message - skip if blank
        val message = tooltipJson.optString("message", "")
        if (message.isBlank()) {
            return@mapNotNull null
        }

        // When both keys are present, sessionNumbers wins and sessionNumber is ignored.
        val jsonArray = tooltipJson.optJSONArray("sessionNumbers")
        val sessionNumbers: Set<Int> = if (jsonArray != null) {
            // An empty array discards the tooltip instead of falling back to sessionNumber.
            if (jsonArray.length() == 0) {
                return@mapNotNull null
            }

            val parsedNumbers = mutableSetOf<Int>()
            for (idx in 0 until jsonArray.length()) {
                val value = jsonArray.opt(idx)
                // Numbers are truncated (2.9 becomes 2) and numeric strings are parsed ("3"
                // becomes 3); any other value, or a negative one, discards the whole tooltip, and
                // duplicates collapse, so [1, 1, 3] becomes {1, 3}.
                val parsedNumber = when (value) {
                    is Number -> value.toInt()
                    is String -> value.toIntOrNull()
                    else -> null
                }
                if (parsedNumber == null || parsedNumber < 0) {
                    return@mapNotNull null
                }
                parsedNumbers.add(parsedNumber)
            }
            parsedNumbers
        } else {
            // A missing key gives the default of -1, which rejects the tooltip; org.json's optInt
            // also converts numeric strings.
            val sessionNumber = tooltipJson.optInt("sessionNumber", -1)
            if (sessionNumber < 0) {
                return@mapNotNull null
            }
            setOf(sessionNumber)
        }

        if (sessionNumbers.isEmpty()) {
            return@mapNotNull null
        }

        // Parse screenType - anything unrecognized becomes UnknownScreenType
        val screenTypeRaw = tooltipJson.optString("screenType", "")
        // Lowercasing with Locale.ROOT makes matching case-insensitive without locale-specific
        // rules such as the Turkish dotless i.
        val screenTypeStr = screenTypeRaw.lowercase(Locale.ROOT)
        val screenType = when {
            screenTypeStr == "podcasts" -> PodcastsScreenType
            screenTypeStr == "favorites" -> FavoritesScreenType
            screenTypeStr == "world" -> WorldScreenType
            screenTypeStr == "preferences" -> ParsingTooltips
            screenTypeStr.startsWith("home") -> {
                // Parse home screen deep link parameters
                val uri = Uri.parse(screenTypeRaw)

                // Lazily read the deep link parameters
                val colorDeeplinkType = lazy(AppLinkParameter(uri, 1))
                val colorRegion = lazy(AppLinkParameter(uri, 2))
                val countryRegion = lazy(AppLinkParameter(uri, 3))

                // The first parameter present decides the tab
                when {
                    (colorDeeplinkType.value as String?) != null -> {
                        HighlightHomeTab(colorDeeplinkType.value as String, null, null)
                    }
                    (colorRegion.value as String?) != null -> {
                        HighlightHomeTab(null, colorRegion.value as String, null)
                    }
                    (countryRegion.value as Int?) != null -> {
                        // The country value is read as an Int, unlike the two string parameters
                        // above.
                        HighlightHomeTab(null, null, countryRegion.value as Int)
                    }
                    else -> UnknownScreenType
                }
            }
            else -> UnknownScreenType
        }

        TooltipData(message, sessionNumbers, screenType)
    }.toList()
}
