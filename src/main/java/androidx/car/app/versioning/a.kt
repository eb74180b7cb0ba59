/*
 * Gathers unrelated static helpers in the companion of an abstract class whose two abstract
 * members are left to subclasses. Some helpers build on each other: the color blend converts
 * channels with the two sRGB transfer functions, the Double and Int packers go through the bit
 * packer, the preference writer takes its keys from the section-to-string mapping, and the timed
 * await wraps the suspending Task await. Both WAV helpers start from a chunk header read from the
 * same kind of extractor input with a scratch buffer. The remaining helpers stand alone, and no
 * helper keeps state between calls.
 */
package androidx.car.app.versioning

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.tooling.DiagnosticComposeException
import androidx.compose.runtime.tooling.c
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.navigation.m0
import androidx.navigation.n0
import androidx.sqlite.db.SupportSQLiteStatement
import com.garlano.mytunerlib.callbacks.CallbackLambda
import com.garlano.mytunerlib.tracking.location.support.tasks.coroutines.DeferredWrapper
import com.garlano.mytunerlib.tracking.location.support.tasks.coroutines.TaskCompletionListener
import com.tordato.countryradios.remoteconfig.marketing.MarketingSection
import com.tordato.radios.egypt.R
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.gms.tasks.Task
import com.cyleren.SdkHolder
import com.cyleren.sdk.data.task.TaskSdkService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.e
import de.pellatec.truth.DirectExecutor
import de.pellatec.truth.GeoipInfo
import de.pellatec.truth.ValueHelpers
import io.bidmachine.media3.common.ParserException
import io.bidmachine.media3.common.util.p_2
import io.ktor.http.f
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.TimeoutCancellationException
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.Collections

abstract class a {

    abstract fun l(text: String, bytes: ByteArray, offset: Int, length: Int): Int

    /**
     * Subclasses may signal malformed input with InvalidProtocolBufferException; a null return is
     * allowed by the signature.
     */
    @Throws(InvalidProtocolBufferException::class)
    abstract fun k(index: Int, size: Int, bytes: ByteArray): String?

    companion object {

        // Writes an int presence flag before the object, 1 then its own fields with flags 0, or
        // just 0 for null; a reader must consume the flag first to know whether a payload follows.
        @JvmStatic
        fun A(parcel: Parcel, parcelable: Parcelable?) {
            if (parcelable != null) {
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, 0)
                return
            }
            parcel.writeInt(0)
        }

        // Runs the task through the job service when supported, otherwise as a started service.
        @JvmStatic
        fun c(context: Context, bundle: Bundle) {
            // The shared container gets the application context before its service config is read,
            // so the config lookup can depend on it.
            val appContainer = SdkHolder.appContainer
            appContainer.attachContext(context.applicationContext)
            if (appContainer.getServiceConfig().useJobService()) {
                _COROUTINE.a.b(context, bundle)
            } else {
                // On the fallback path the whole bundle travels as intent extras to the task
                // service.
                val intent = Intent(context, TaskSdkService::class.java)
                intent.putExtras(bundle)
                context.startService(intent)
            }
        }

        // Resolves a color in three steps: the caller's theme attribute, then the same attribute
        // under the bundled theme style, then a fixed color resource.
        @JvmStatic
        fun d(context: Context): Int {
            val attrs = context.obtainStyledAttributes(intArrayOf(R.attr.mlcColorPrimary))
            val hasValue = attrs.hasValue(0)
            // Presence and color are read before recycle, since a recycled TypedArray must not be
            // used; the 0 default is discarded when the attribute is absent.
            val color = attrs.getColor(0, 0)
            attrs.recycle()
            if (hasValue) {
                return color
            }
            // The wrapper only supplies a theme that defines the attribute when the caller's theme
            // does not.
            val themedAttrs = ContextThemeWrapper(context, R.style.Theme_Moloco).obtainStyledAttributes(intArrayOf(R.attr.mlcColorPrimary))
            val themedHasValue = themedAttrs.hasValue(0)
            val themedColor = themedAttrs.getColor(0, 0)
            themedAttrs.recycle()
            return if (themedHasValue) themedColor else ContextCompat.getColor(context, R.color.moloco_primary)
        }

        // Returns a wrapper at once; a finished Task is resolved immediately, a pending one later
        // through a listener.
        @JvmStatic
        fun <T> e(task: Task<T>): DeferredWrapper {
            val deferred = kotlinx.coroutines.s()
            if (task.isComplete) {
                val exception = task.exception
                if (exception == null) {
                    // Cancellation is checked only when there is no exception, so a failed Task is
                    // reported by its exception.
                    if (task.isCanceled) {
                        deferred.d(null)
                    } else {
                        deferred.U(task.result)
                    }
                } else {
                    deferred.h0(exception)
                }
            } else {
                // The listener holds the deferred and runs on the direct executor, on whichever
                // thread completes the Task.
                val taskCompletionListener = TaskCompletionListener(deferred, 1)
                (task as Task<Any?>).addOnCompleteListener(DirectExecutor.INSTANCE, taskCompletionListener)
            }
            return DeferredWrapper(deferred, 1)
        }

        // A null return means either the timeout fired, after onTimeout ran, or the Task itself
        // produced null. Task failures and cancellation propagate unchanged.
        @JvmStatic
        suspend fun <T> f(task: Task<T>, timeoutMillis: Long, onTimeout: (TimeoutCancellationException) -> Unit): T? {
            return try {
                withTimeout(timeoutMillis) {
                    g(task, null)
                }
            } catch (e: TimeoutCancellationException) {
                onTimeout(e)
                null
            }
        }

        // Standard sRGB decode to linear light: the linear segment below 0.04045, the power curve
        // above. Example: 0.5 gives ((0.5 + 0.055) / 1.055)^2.4, about 0.214.
        @JvmStatic
        fun a(c: Float): Float {
            return if (c <= 0.04045f) {
                c / 12.92f
            } else {
                Math.pow(((c + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
            }
        }

        // Inverse of a: encodes linear light back to sRGB with exponent 1/2.4. Example: 0.214
        // returns about 0.5, and 0.0031308 maps to about 0.04045, matching a's threshold.
        @JvmStatic
        fun b(c: Float): Float {
            return if (c <= 0.0031308f) {
                c * 12.92f
            } else {
                (Math.pow(c.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
            }
        }

        /** g for a caller that hands its continuation in. */
        @JvmStatic
        @JvmName("gWithContinuation")
        fun <T> g(task: Task<T>, callback: e?, continuation: kotlin.coroutines.Continuation<*>): Any? =
            kotlinx.coroutines.callSuspend(continuation) { g(task, callback) }

        // The fast path mirrors e: an exception is rethrown, cancellation becomes a
        // CancellationException, and otherwise the result is returned without suspending.
        @JvmStatic
        suspend fun <T> g(task: Task<T>, callback: e?): T {
            // fast path
            if (task.isComplete) {
                val exception = task.exception
                if (exception == null) {
                    return if (task.isCanceled) {
                        throw CancellationException("Task $task was cancelled normally.")
                    } else {
                        task.result
                    }
                } else {
                    throw exception
                }
            }

            // For a pending Task the coroutine suspends until the listener, given the
            // continuation, resumes it. Coroutine cancellation does not cancel the Task itself.
            return suspendCancellableCoroutine { cont ->
                (task as Task<Any?>).addOnCompleteListener(DirectExecutor.INSTANCE, GeoipInfo(cont, 0))
                // The callback is wired only when given; it then receives the cancellation cause
                // when the waiting coroutine is cancelled.
                if (callback != null) {
                    cont.invokeOnCancellation { CallbackLambda(callback, 13).invoke(it) }
                }
            }
        }

        // A missing charset parameter and a name Charset.forName rejects both return null.
        @JvmStatic
        fun h(header: f): Charset? {
            val charsetParamValue = header.a("charset") ?: return null
            return try {
                Charset.forName(charsetParamValue)
            } catch (cause: IllegalArgumentException) {
                null
            }
        }

        // Accepts input only when the first chunk id matches one of two values and the next four
        // bytes match the expected form type.
        @JvmStatic
        fun j(input: io.bidmachine.media3.extractor.k): Boolean {
            val scratch = p_2(8)
            val chunkHeader = androidx.media3.exoplayer.upstream.m.d(input, scratch)
            if (chunkHeader.b_3 != 1380533830 && chunkHeader.b_3 != 1380333108) {
                return false
            }
            // peekFully reads ahead without consuming, so the caller can re-parse the input from
            // its current position.
            input.peekFully(scratch.a_3, 0, 4)
            scratch.F(0)
            val fileType = scratch.g()
            if (fileType != 1463899717) {
                io.bidmachine.media3.common.util.a.n("Unsupported form type: $fileType")
                return false
            }
            return true
        }

        // Only bits 32 to 39 are tested. Values built by r and s set bit 32 (4294967296 is 1 shl
        // 32), so they pass.
        @JvmStatic
        fun i(value: Long) {
            if ((value and 0xFF00000000L) == 0L) {
                androidx.compose.ui.unit.m.a("Cannot perform operation for Unspecified type.")
            }
        }

        // Interpolates the channels in linear light and converts the result back to sRGB.
        @JvmStatic
        fun m(fraction: Float, startColor: Int, endColor: Int): Int {
            // Equal colors and out-of-range fractions skip all math: fraction -0.2 returns
            // startColor, 1.5 returns endColor.
            if (startColor == endColor || fraction <= 0.0f) return startColor
            if (fraction >= 1.0f) return endColor

            // Alpha is only scaled to 0..1 and never passed through the sRGB decode; the color
            // channels are decoded to linear light.
            val alphaStart = ((startColor shr 24) and 0xFF) / 255f
            val startR = a(((startColor shr 16) and 0xFF) / 255f)
            val startG = a(((startColor shr 8) and 0xFF) / 255f)
            val startB = a((startColor and 0xFF) / 255f)

            val alphaEnd = ((endColor shr 24) and 0xFF) / 255f
            val endR = a(((endColor shr 16) and 0xFF) / 255f)
            val endG = a(((endColor shr 8) and 0xFF) / 255f)
            val endB = a((endColor and 0xFF) / 255f)

            val alpha = androidx.constraintlayout.core.widgets.d.a(alphaEnd, alphaStart, fraction, alphaStart)
            val red = androidx.constraintlayout.core.widgets.d.a(endR, startR, fraction, startR)
            val green = androidx.constraintlayout.core.widgets.d.a(endG, startG, fraction, startG)
            val blue = androidx.constraintlayout.core.widgets.d.a(endB, startB, fraction, startB)

            // Only the color channels are re-encoded with b; alpha goes straight back to 0..255.
            val finalR = b(red) * 255f
            val finalG = b(green) * 255f
            val finalB = b(blue) * 255f

            val a = Math.round(alpha * 255).toInt()
            // Each channel is rounded separately and shifted into ARGB order. An alpha of 255 sets
            // the sign bit, so opaque colors are negative Ints.
            return (a shl 24) or (Math.round(finalR) shl 16) or (Math.round(finalG) shl 8) or Math.round(finalB)
        }

        // Walks the components in order, drops any whose id is in the ignore list, and treats id
        // 100 as a marker instead of adding it.
        @JvmStatic
        fun n(
            nestedTagsHierarchy: androidx.compose.runtime.tooling.a,
        ): ArrayList<c> {
            // Ids 100 and 1000 are absent here, so the marker handling below always runs for them.
            val ignoredIds = intArrayOf(201, 202, 204, 206, 207, 125, -127, 126665345, 200)
            val components = nestedTagsHierarchy.a
            val size = components.size
            val result = ArrayList<c>()
            var i = 0
            while (i < size) {
                val component = components[i++] as c
                val id = component.a
                var shouldInclude = true
                for (ignoredId in ignoredIds) {
                    if (id == ignoredId) {
                        shouldInclude = false
                        break
                    }
                }
                if (shouldInclude) {
                    if (component.a == 100) {
                        // Looks two entries past the current one.
                        val peekIndex = i + 1
                        // Because i was already advanced, peekIndex is two past the marker.
                        // Example: ids [300, 100, 5, 1000] stop at the marker and return [300].
                        if (peekIndex < size && (components[peekIndex] as c).a == 1000) {
                            return result
                        }
                        kotlin.collections.x.R(result)
                    } else {
                        result.add(component)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun o(udpPort: Int): DataSpec {
            return DataSpec(
                Uri.parse("rtp://0.0.0.0:$udpPort"),
                1,
                null, 0, 0, -1, null, 0)
        }

        // Reads the car app API level from the car-app-api.level classpath resource.
        @JvmStatic
        fun p(): Int {
            val CAR_APP_API_LEVEL_FILE = "car-app-api.level"
            val RECOGNIZED_CAR_API_LEVELS: IntRange = 1..8
            // A missing resource becomes an IllegalStateException; a null class loader would throw
            // at the !! instead.
            val apiLevelFile: InputStream =
                a::class.java.classLoader!!.getResourceAsStream(CAR_APP_API_LEVEL_FILE)
                    ?: throw IllegalStateException("Car API level file $CAR_APP_API_LEVEL_FILE not found")

            try {
                // Only the first line is read, and use closes the reader and the stream under it.
                // An empty file yields null, so parseInt throws.
                val apiLevel = BufferedReader(InputStreamReader(apiLevelFile)).use { it.readLine() }
                // A NumberFormatException is not an IOException, so non-numeric content escapes
                // the catch below.
                val value = Integer.parseInt(apiLevel)
                // Only levels 1 through 8 are accepted; 0 or 9 fail even when they parse.
                if (value !in RECOGNIZED_CAR_API_LEVELS) {
                    throw IllegalStateException("Unrecognized Car API level: $apiLevel")
                }
                return value
            } catch (e: IOException) {
                throw IllegalStateException("Unable to read Car API level file")
            }
        }

        // The when is exhaustive over the enum, so a new section fails compilation until it gets a
        // key.
        @JvmStatic
        fun q(section: MarketingSection): String {
            return when (section) {
                MarketingSection.RADIOS -> "clicked_radios"
                MarketingSection.PODCASTS -> "clicked_podcasts"
                MarketingSection.LOCALS -> "clicked_locals"
                MarketingSection.WORLD -> "clicked_world"
                MarketingSection.UNKNOWN -> "clicked_unknown"
            }
        }

        // The Double is narrowed to Float before packing, so precision beyond Float is lost.
        @JvmStatic
        fun r(value: Double): Long = w(4294967296L, value.toFloat())

        @JvmStatic
        fun s(value: Int): Long = w(4294967296L, value.toFloat())

        // Nulls are bound in argument order; each index must be a valid placeholder of the
        // statement.
        @JvmStatic
        fun t(statement: SupportSQLiteStatement, firstIndex: Int, secondIndex: Int, thirdIndex: Int, fourthIndex: Int) {
            statement.bindNull(firstIndex)
            statement.bindNull(secondIndex)
            statement.bindNull(thirdIndex)
            statement.bindNull(fourthIndex)
        }

        @JvmStatic
        fun u(context: Context, section: MarketingSection) {
            // UNKNOWN is never stored, so the "clicked_unknown" key is not written through this
            // method.
            if (section == MarketingSection.UNKNOWN) return
            // apply writes to disk asynchronously; readers in the same process see the flag from
            // memory immediately.
            context.applicationContext.getSharedPreferences("marketing_popup_feature_usage", Context.MODE_PRIVATE)
                .edit()
                .putBoolean(q(section), true)
                .apply()
        }

        @JvmStatic
        fun v(block: (n0) -> Unit): m0 {
            val builder = n0()
            // The block runs before the fields are copied, so b and c set on the builder by the
            // block carry over, while the options' a, b and d are forced to false whatever the
            // block did.
            block(builder)
            val optionsBuilder = builder.a
            optionsBuilder.a = false
            optionsBuilder.b = false
            optionsBuilder.c = builder.b
            optionsBuilder.d = false
            optionsBuilder.e = builder.c
            return optionsBuilder.a()
        }

        // Packs the unit type into the high bits and the raw float bits into the low 32 bits.
        @JvmStatic
        fun w(unitType: Long, value: Float): Long {
            // Masking stops sign extension: -1f has raw bits 0xBF800000, and without the mask the
            // negative Long would overwrite the high unit bits. Example: w(1 shl 32, 1f) is
            // 0x13F800000.
            val bits = value.toRawBits().toLong() and 0xffffffffL
            return unitType or bits
        }

        @JvmStatic
        @Throws(ParserException::class)
        fun x(
            chunkId: Int,
            input: io.bidmachine.media3.extractor.k,
            scratch: p_2
        ): androidx.media3.exoplayer.upstream.m {
            // Skips chunks until one whose id equals chunkId, then returns that chunk's header.
            var chunkHeader = androidx.media3.exoplayer.upstream.m.d(input, scratch)
            while (chunkHeader.b_3 != chunkId) {
                ValueHelpers.logMessage("Ignoring unknown WAV chunk: ", chunkHeader.b_3)
                // The skip covers the 8-byte header plus the payload, with one pad byte for odd
                // sizes: size 4 skips 12, size 5 skips 14.
                var bytesToSkip = 8L + chunkHeader.c
                if (chunkHeader.c % 2L != 0L) {
                    bytesToSkip = 9L + chunkHeader.c
                }
                // skipFully takes an Int, so a larger skip fails with a ParserException instead of
                // overflowing.
                if (bytesToSkip > Integer.MAX_VALUE) {
                    throw ParserException.d("Chunk is too large (~2GB+) to skip; id: ${chunkHeader.b_3}")
                }
                input.skipFully(bytesToSkip.toInt())
                chunkHeader = androidx.media3.exoplayer.upstream.m.d(input, scratch)
            }
            return chunkHeader
        }

        @JvmStatic
        fun y(stackSize: Int, block: () -> Unit) {
            androidx.media3.decoder.g(6, block, false).start()
        }

        @JvmStatic
        fun z(throwable: Throwable, composer: () -> androidx.compose.runtime.tooling.a?): Boolean {
            // Returns false without calling composer when a diagnostic is already attached, so
            // repeated handling never stacks a second one.
            val hasComposeDiagnostics = throwable.suppressedExceptions.any { it is DiagnosticComposeException }
            if (hasComposeDiagnostics) return false
            var hasTrace = false
            val diagnostic: Throwable? = try {
                val composed = composer()
                if (composed != null && !composed.a.isEmpty()) {
                    hasTrace = true
                    DiagnosticComposeException(composed)
                } else {
                    null
                }
            } catch (e: Throwable) {
                e
            }
            if (diagnostic != null) {
                throwable.addSuppressed(diagnostic)
            }
            // True only when a non-empty composition trace was wrapped and attached to throwable.
            return hasTrace
        }
    }
}
