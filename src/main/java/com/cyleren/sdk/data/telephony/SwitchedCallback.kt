/*
 * Wraps one of thirteen zero-argument actions in a single Function0, choosing the action by the
 * switch code given at construction and running it on each invoke with the two stored operands.
 * Each branch casts first and second to the types it expects, so a mismatched pair throws a
 * ClassCastException only when invoke runs, not when the object is built. Branches 0 to 3, 8 and
 * the fallback act only for their side effects and return Unit; the rest return a computed value,
 * mostly a message string.
 */
package com.cyleren.sdk.data.telephony

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.PointF
import android.location.LocationManager
import android.net.ConnectivityManager
import android.telephony.TelephonyDisplayInfo
import android.webkit.ConsoleMessage
import androidx.compose.foundation.text.modifiers.h
import coil.network.f
import com.garlano.mytunerlib.tracking.location.LocationChangeListener
import com.bumptech.glide.load.resource.bitmap.g
import com.google.android.gms.location.LocationCallback
import com.tappx.ads.ri
import de.pellatec.truth.LocationSources
import de.pellatec.truth.NetworkCallbackHolder
import io.bidmachine.iab.utils.n
import io.bidmachine.m
import io.bidmachine.rendering.internal.controller.z
import io.bidmachine.rendering.model.e
import io.bidmachine.rendering.model.n1
import io.bidmachine.rendering.view.c
import io.bidmachine.util.o
import java.io.File
import kotlinx.serialization.descriptors.SerialDescriptor
import nl.adaptivity.xmlutil.Namespace
import nl.adaptivity.xmlutil.serialization.structure.XmlListDescriptor
import nl.adaptivity.xmlutil.serialization.structure.XmlTypeDescriptor
import nl.adaptivity.xmlutil.toNamespace

public class SwitchedCallback(
    public val switch: Int,
    public val first: Any?,
    public val second: Any?,
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Any switch value outside 0 to 12 lands in the else branch, so an unexpected code runs
        // the factory initialization instead of failing.
        when (switch) {
            0 -> {
                (first as TelephonyPhoneStateListener).onDisplayInfoChanged(second as TelephonyDisplayInfo)
                return Unit
            }
            1 -> {
                val networkHolder = first as g
                val callbackHolder = second as NetworkCallbackHolder
                // A null manager skips the unregister call through the safe call, so nothing is
                // unregistered and no exception is raised.
                val connectivityManager = networkHolder.a_3 as ConnectivityManager?
                connectivityManager?.unregisterNetworkCallback(callbackHolder.a as f)
                return Unit
            }
            2 -> {
                val services = (first as LocationSources).b
                val listener = second as LocationChangeListener
                // As in branch 1, a null LocationManager means removeUpdates is never called for
                // the listener.
                val locationManager = services.locationManager as LocationManager?
                locationManager?.removeUpdates(listener)
                return Unit
            }
            3 -> {
                (first as LocationSources).a_3.removeLocationUpdates(second as LocationCallback)
                return Unit
            }
            // Joins the action value read from first's b with the text o.v builds from second,
            // which must be that builder map type or the cast throws.
            4 -> return (first as m).b.getActionValue() + ". Collected cache params: " +
                o.v(second as kotlin.collections.builders.g<*, *>)
            5 -> {
                val builder = StringBuilder("SimulateClick: distribution=").append(first as n)
                    .append(", normalized=(")
                val normalized = second as PointF
                // The builder already holds the distribution and the x value followed by a comma;
                // h.m receives it together with y and the closing parenthesis to finish the text.
                return h.m(builder.append(normalized.x).append(", "), normalized.y, ')')
            }
            6 -> {
                val message = second as ConsoleMessage
                val source = first as String?
                val location = if (source.isNullOrEmpty()) {
                    ""
                } else {
                    " at $source"
                }
                return "${message.message()}${location}:${message.lineNumber()}"
            }
            7 -> {
                val controller = first as z
                return io.bidmachine.rendering.internal.b(
                    controller.a_3,
                    controller.f,
                    controller.g.value as io.bidmachine.rendering.d,
                    second as e,
                )
            }
            8 -> {
                val dialog: Dialog = first as c
                val action = second as n1
                val text = action.c
                val type = action.a
                // The action type is turned into an index into the switch map; index 1 passes the
                // text to o.n, index 2 copies it to the clipboard, and any other index does
                // nothing.
                when (io.bidmachine.rendering.view.b.`$EnumSwitchMapping$0`[androidx.compose.animation.core.f.f(type)]) {
                    // Each case runs inside runCatching, so a failure is discarded and the branch
                    // still returns Unit.
                    1 -> runCatching {
                        o.n(dialog.context, text)
                    }
                    2 -> runCatching {
                        val context = dialog.context
                        // A throwing getSystemService and a result that is not a ClipboardManager
                        // both give null, which skips setPrimaryClip.
                        val manager = try {
                            context.getSystemService("clipboard") as? ClipboardManager
                        } catch (ignored: Throwable) {
                            null
                        }
                        manager?.setPrimaryClip(ClipData.newPlainText("", text))
                    }
                    else -> {}
                }
                return Unit
            }
            // second is appended through its string form, so a null holder shows up as "null".
            9 -> return "Hold media file " + (first as File).name + ", holder: " + second
            // A null message on first's a is concatenated as "null" inside the parentheses.
            10 -> return "Download failed (" + (first as io.bidmachine.util.network.a).a.message + "): " +
                (second as String)
            11 -> {
                // The list decoder's class is internal in xmlutil; its text value is read by name.
                val text = kotlin.jvm.a.J(first!!.javaClass.getMethod("getTextValue").invoke(first) as String)
                val delimiters = (second as XmlListDescriptor).delimiters
                // w0 receives a copy of the delimiters, so nothing it does to the array reaches
                // the descriptor.
                return kotlin.text.o.w0(text, delimiters.copyOf(), 0, 6)
            }
            12 -> {
                val parent = first as XmlTypeDescriptor
                val descriptor = parent.serialDescriptor
                val elementsCount = descriptor.elementsCount
                // One entry per descriptor element; a non-null parent.typeNameInfo.annotatedName is
                // used for every entry, otherwise second.
                return Array(elementsCount) { index ->
                    val name = parent.typeNameInfo.annotatedName
                    // The served constructor is internal to xmlutil; it is called by reflection.
                    XmlTypeDescriptor::class.java.getConstructor(SerialDescriptor::class.java, Namespace::class.java)
                        .newInstance(descriptor.getElementDescriptor(index), if (name != null) name.toNamespace() else second as Namespace)
                }
            }
            else -> {
                val factory = first as org.koin.core.instance.d
                val context = second as ri
                // The factory's a runs only while b is still null, so repeated invokes build the
                // instance once and then return Unit without calling it again.
                if (factory.b == null) {
                    factory.b = factory.a(context)
                }
                return Unit
            }
        }
    }
}
