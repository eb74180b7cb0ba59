/*
 * Converts loosely typed values to Double, Float, Int or Long according to an instance's index,
 * and keeps a set of unrelated static helpers in the companion: character and radix checks, string
 * trimming, a Compose ad container, one-dimensional focus search, date-range labels, remote-config
 * JSON parsing, parcel markers and a trace-enabled probe. The focus functions form one recursive
 * walk. backwardFocusSearch and forwardFocusSearch choose, from a node's state, whether to descend
 * into its focused child or into its children. The three child searchers collect, sort and try
 * focus-target children, calling back into those two functions. parseRemoteConfig hands each floor
 * array to parseFloors, and isTraceEnabled keeps a reflected method and tag in companion fields
 * between calls.
 */
package io.bidmachine.util.conversion

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.Trace
import androidx.activity.j0
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collection.e
import androidx.compose.runtime.g2
import androidx.compose.runtime.h1
import androidx.compose.runtime.u
import androidx.compose.ui.focus.s
import androidx.compose.ui.node.b2
import androidx.compose.ui.node.f0
import androidx.compose.ui.node.g
import androidx.compose.ui.node.z
import androidx.compose.ui.platform.d0
import androidx.compose.ui.platform.o2
import androidx.compose.ui.platform.q1
import androidx.compose.ui.platform.s0
import androidx.compose.ui.q
import com.google.android.material.datepicker.g0
import com.ironsource.adqualitysdk.sdk.resolver.bf
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.j
import io.bidmachine.ads.networks.adaptiverendering.f
import io.bidmachine.protobuf.rendering.Rendering
import io.ktor.utils.io.i0
import io.ktor.utils.io.k0
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.c1
import kotlinx.coroutines.e0
import kotlinx.coroutines.flow.d1
import kotlinx.coroutines.p0
import kotlinx.coroutines.s1
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class NumberConverter(@JvmField val caseIndex: Int) {

    /**
     * Int and Long inputs are widened directly, and strings go through parseValue with this
     * converter's index. For the Int and Long targets any other Number is narrowed with toInt or
     * toLong, which truncates and wraps: 3.9 becomes 3, and 4294967297L converted to Int becomes
     * 1. Values of other kinds yield null for those two targets.
     */
    fun convert(value: Any?): Any? {
      return  when (caseIndex) {
          1 -> {
              (when (value) {
                  is Int -> value.toDouble()
                  is Long -> value.toDouble()
                  is String -> parseValue(this, value) as Double?
                  else -> {
                      // Other objects, such as a Float given to the Double target, are printed and
                      // reparsed, so 1.5f becomes "1.5" and then 1.5; text that does not parse
                      // gives null through runCatching. A null value has no branch of its own and
                      // reaches value!!, which throws NullPointerException.
                      val text = value!!.toString()
                      runCatching { text.toDouble() }.getOrNull()
                  }
              })
          }
          2 -> {
              (when (value) {
                  is Int -> value.toFloat()
                  is Long -> value.toFloat()
                  is String -> parseValue(this, value) as Float?
                  else -> {
                      // Uses the same print-and-reparse path as the Double case. A Double too
                      // large for Float, such as 1e40, prints as "1.0E40" and parses to Float
                      // infinity rather than failing.
                      val text = value!!.toString()
                      runCatching { text.toFloat() }.getOrNull()
                  }
              })
          }
          // Only Number and String are accepted here; null and any other object give null without
          // throwing.
          3 -> {
              (when (value) {
                  is Number -> value.toInt()
                  is String -> parseValue(this, value) as Int?
                  else -> null
              })
          }
          else -> {
              (when (value) {
                  is Number -> value.toLong()
                  is String -> parseValue(this, value) as Long?
                  else -> null
              })
          }

        }
    }

    companion object {

        /**
         * Uppercases with Locale.ROOT so the result does not vary with the device locale. When the
         * uppercase form is a single character, the result comes from titlecaseChar instead, which
         * for some characters differs from plain uppercase.
         */
        @JvmStatic
        fun capitalizeChar(c: Char): String {
            val upper = c.toString().uppercase(Locale.ROOT)
            return when {
                upper.length > 1 -> {
                    // A multi-character uppercase form keeps its first character and lowercases
                    // the rest, so 'ß', uppercased to "SS", gives "Ss". The one character code
                    // tested here is exempt and returns its full uppercase form unchanged.
                    if (c == '\u0149') upper else (upper[0] + upper.substring(1).lowercase(Locale.ROOT))
                }
                else -> {
                    c.titlecaseChar().toString()
                }
            }
        }


        /**
         * Returns null for a null string. Index 0 gives true only for "true" in any letter case,
         * and false for everything else, including numbers. The numeric indices return null
         * instead of throwing when the text does not parse, so "1.5" gives 1.5 for index 1 but
         * null for index 3. Any other index parses as Long.
         */
        @JvmStatic
        fun parseValue(converter: NumberConverter, s: String?): Any? {
     return s?.let {
       when(converter.caseIndex){
            0-> it.toBoolean()
            1-> runCatching { it.toDouble() }.getOrNull()
            2-> runCatching { it.toFloat() }.getOrNull()
            3-> runCatching { it.toInt() }.getOrNull()
            else -> runCatching { it.toLong() }.getOrNull()

        }
    }
}

        /**
         * Maps the six listed anchor values to 1 through 6 and a null anchor to 0. Any other enum
         * constant is passed to io.bidmachine.core.a.e, wrapped by f(anchor, 1), and also maps to
         * 0, so a result of 0 does not tell null apart from an unlisted value.
         */
        @JvmStatic
        fun anchorToInt(anchor: Rendering.Phase.ViewComponent.Layout.Constraint.Anchor?): Int {
            return when (anchor) {
                null -> 0
                Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_LEFT -> 1
                Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_TOP -> 2
                Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_RIGHT -> 3
                Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_BOTTOM -> 4
                Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_CENTER_X -> 5
                Rendering.Phase.ViewComponent.Layout.Constraint.Anchor.ANCHOR_CENTER_Y -> 6
                else -> {
                    io.bidmachine.core.a.e(f(anchor, 1))
                    0
                }
            }
        }

        /**
         * Keeps at most the first 127 characters: a 200-character string returns its first 127,
         * while a string of 127 or fewer characters is returned as is.
         */
        @JvmStatic
        fun truncate127(s: String): String = if (s.length <= 127) s else s.substring(0, 127)


        /**
         * The coroutine context combines the name "file-writer" with
         * kotlinx.coroutines.scheduling.d.c. The writer built from the file and a fresh channel is
         * passed to e0.D, and the result is held as job. i0(channel, 1) is then registered on that
         * job through f, and the channel and job are returned together inside k0.
         */
        @JvmStatic
        fun createFileWriter(file: File): k0 {
            p0.a
            val coroutineContext: kotlin.coroutines.l = CoroutineName("file-writer").plus(kotlinx.coroutines.scheduling.d.c)
            val channel = io.ktor.utils.io.m()
            val writer = androidx.lifecycle.p0(io.ktor.client.plugins.i(file, null), channel, null, 27)
            val job: s1 = e0.D(c1.a, coroutineContext, null, writer, 2)
            job.f(i0(channel, 1))
            return k0(channel, androidx.datastore.core.f(job, null, 11))
        }


        /**
         * Adds "creative_type" to the event only when a supplier is given. A supplier that returns
         * null records "unknown"; otherwise the supplied value's name is lowercased with
         * Locale.ROOT, so the recorded text does not depend on the device locale.
         */
        @JvmStatic
        fun putCreativeType(event: com.moloco.sdk.acm.d, supplier: (() -> j?)?) {
            val creativeType = supplier?.let {
                (it.invoke()?.name ?: "UNKNOWN").lowercase(Locale.ROOT)
            }

            if (creativeType != null) {
                event.a("creative_type", creativeType)
            }
        }

        /**
         * Lays out the container for the view model, with a pointer-input handler wrapped around
         * its content and, when privacyIcon is non-null, the icon with callbacks bound to the view
         * model. Every cached block follows one pattern: the value read by M() is reused unless
         * its dependency test through f returns true or the slot still holds
         * androidx.compose.runtime.n.b, and a newly built block is stored with h0.
         */
        @JvmStatic
        fun renderDecContainer(
            viewModel: b,
            onClick: () -> Any?,
            privacyIcon: kotlin.jvm.functions.t?,
            modifier: androidx.compose.ui.r,
            composer: androidx.compose.runtime.o,
            changed: Int
        ) {
            val composerImpl = composer as u
            composerImpl.Z(-595771397)
            // dirty starts at 4 or 2 from the view-model test and is ORed with changed. The
            // onClick bits 0x30 are tested only when changed leaves them clear, and the test adds
            // 32 or 16.
            var dirty = (if (composerImpl.f(viewModel)) 4 else 2) or changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(onClick)) 32 else 16)
            }
            // The skip test masks with 0x493 and needs exactly 0x492: bits 0x2, 0x10, 0x80 and
            // 0x400 set, and bit 0x1 clear. If f returns false for all three arguments, the
            // computed bits are 2 | 16 | 128 = 146, so the test passes only when changed itself
            // supplies 0x400 and B() returns true. The privacyIcon bits are added only inside this
            // expression and are never stored in dirty.
            if (((if ((changed and 0x180) == 0) dirty or (if (composerImpl.f(privacyIcon)) 256 else 128) else dirty) and 0x493) == 1170 && composerImpl.B()) {
                // On this path the else branch does no work, but the scope update after the if
                // still runs.
                composerImpl.S()
            } else {
                androidx.compose.runtime.x.a_3
                composerImpl.Y(-602684476)
                val viewModelChanged = composerImpl.f(viewModel)
                var effect = composerImpl.M()
                val empty: h1 = androidx.compose.runtime.n.b
                // The effect block is rebuilt only when the view-model test is true or no block
                // has been stored yet, and it is then passed to l.e together with kotlin.h0.a.
                if (viewModelChanged || effect === empty) {
                    effect = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.b(viewModel, null, 9)
                    composerImpl.h0(effect)
                }
                val effectBlock = effect as kotlin.jvm.functions.p_2
                composerImpl.r(false)
                androidx.compose.runtime.l.e(composerImpl, kotlin.h0.a, effectBlock)
                composerImpl.Y(733328855)
                val measurePolicy: androidx.compose.foundation.layout.q =
                    androidx.compose.foundation.layout.n.f(androidx.compose.ui.c.b, composerImpl, 0)
                composerImpl.Y(-1323940314)
                val density = composerImpl.j(q1.h) as androidx.compose.ui.unit.d
                val layoutDirection = composerImpl.j(q1.n) as androidx.compose.ui.unit.t
                val viewConfiguration = composerImpl.j(q1.s) as o2
                val nodeFactory: z = g.b
                val skippableContent = androidx.compose.ui.layout.t.i(modifier)
                composerImpl.a0()
                // Q chooses between k(nodeFactory) and k0(); exactly one of them runs on each
                // pass.
                if (composerImpl.Q) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                composerImpl.x_2 = false
                androidx.compose.runtime.l.x(composerImpl, measurePolicy, g.f_3)
                androidx.compose.runtime.l.x(composerImpl, density, g.d)
                androidx.compose.runtime.l.x(composerImpl, layoutDirection, g.g)
                skippableContent.invoke(bf.e(composerImpl, viewConfiguration, g.h, composerImpl), composerImpl, 0)
                composerImpl.Y(2058660585)
                composerImpl.Y(-2137368960)
                // The string "DECContainer" is attached through s0.t before the pointer input is
                // added, so both end up on the single modifier passed to y.a.
                val taggedModifier: androidx.compose.ui.r = s0.t(androidx.compose.ui.r.Companion, "DECContainer")
                composerImpl.Y(491790676)
                // The pointer block depends on both onClick and the view model, so a change to
                // either one rebuilds it. The error block below depends on nothing and is built
                // only once, when its slot is first found empty.
                val clickChanged = composerImpl.f(onClick) or composerImpl.f(viewModel)
                var pointerBlock = composerImpl.M()
                if (clickChanged || pointerBlock === empty) {
                    pointerBlock = com.tordato.countryradios.screens.favoritesrecents.m(onClick, viewModel, null, 16)
                    composerImpl.h0(pointerBlock)
                }
                val pointerInput = pointerBlock as kotlin.jvm.functions.p_2
                composerImpl.r(false)
                val containerModifier: androidx.compose.ui.r = androidx.compose.ui.input.pointer.y.a(taggedModifier, pointerInput)
                // viewModel.h supplies the content and viewModel.i is passed next to it. Both are
                // read on every pass rather than cached.
                val content = viewModel.h
                composerImpl.Y(491799591)
                var errorBlock = composerImpl.M()
                if (errorBlock === empty) {
                    errorBlock = com.moloco.sdk.service_locator.e(25)
                    composerImpl.h0(errorBlock)
                }
                @Suppress("UNCHECKED_CAST")
                val onError = errorBlock as () -> Unit
                composerImpl.r(false)
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.y.a(containerModifier, content, onError, viewModel.i, composerImpl, 384)
                composerImpl.Y(491803165)
                // The icon branch reads viewModel.j.i_3 as a d1 through l.j and casts its value to
                // r on each pass. The two callbacks are references created by j0, naming
                // onVastPrivacyIconDisplayed and onVastPrivacyIconClick on the view model, and
                // each is rebuilt only when the view-model test is true.
                if (privacyIcon != null) {
                    val iconState = androidx.compose.runtime.l.j(viewModel.j.i_3 as d1, composerImpl, 0).value as
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.r
                    composerImpl.Y(1423888860)
                    val displayedChanged = composerImpl.f(viewModel)
                    var displayedBlock = composerImpl.M()
                    if (displayedChanged || displayedBlock === empty) {
                        val reference = j0(0, viewModel, b::class.java, "onVastPrivacyIconDisplayed", "onVastPrivacyIconDisplayed()V", 0, 18)
                        composerImpl.h0(reference)
                        displayedBlock = reference
                    }
                    val onIconDisplayed = displayedBlock as KFunction<*>
                    composerImpl.r(false)
                    composerImpl.Y(1423890616)
                    val clickedChanged = composerImpl.f(viewModel)
                    var clickedBlock = composerImpl.M()
                    if (clickedChanged || clickedBlock === empty) {
                        val reference = j0(0, viewModel, b::class.java, "onVastPrivacyIconClick", "onVastPrivacyIconClick()V", 0, 19)
                        composerImpl.h0(reference)
                        clickedBlock = reference
                    }
                    val onIconClick = clickedBlock as KFunction<*>
                    composerImpl.r(false)
                    privacyIcon.invoke(androidx.compose.foundation.layout.r.a, iconState, onIconDisplayed, onIconClick, composerImpl, 6)
                }
                // These six closing calls pair, innermost first, with Y(491803165),
                // Y(-2137368960), Y(2058660585), the a0 opening (matched by the single r(true)),
                // Y(-1323940314) and Y(733328855). Adding or removing an opening above needs a
                // matching change here.
                composerImpl.r(false)
                composerImpl.r(false)
                composerImpl.r(false)
                composerImpl.r(true)
                composerImpl.r(false)
                composerImpl.r(false)
            }
            // t() may return null, in which case nothing is stored. Otherwise scope.d receives an
            // object built from the four non-composer parameters and the original changed value,
            // not dirty.
            val scope: g2? = composerImpl.t()
            if (scope != null) {
                scope.d = androidx.compose.runtime.internal.d(viewModel, onClick, privacyIcon, modifier, changed, 1)
            }
        }



        /**
         * Equal characters match at once, and without ignoreCase unequal ones never do. Otherwise
         * both are uppercased and compared, and then compared again after lowercasing, because
         * some characters agree in only one case form. For example, 'a' and 'A' already match
         * through uppercase, while the lowercase step catches characters whose uppercase forms
         * differ but whose lowercase forms agree.
         */
        @JvmStatic
        fun charsEqual(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) return true
            if (!ignoreCase) return false

            fun Char.eq(other: Char): Boolean =
                this == other || lowercaseChar() == other.lowercaseChar()

            @Suppress("NAME_SHADOWING")
            val first = first.uppercaseChar()
            @Suppress("NAME_SHADOWING")
            val second = second.uppercaseChar()
            return first.eq(second)
        }

        /**
         * Accepts 2 through 36 inclusive, the radices Java digit conversion supports. A radix of
         * 37 throws with the message "radix 37 was not in valid range 2..36".
         */
        @JvmStatic
        fun checkRadix(radix: Int) {
            if (radix !in 2..36) {
                throw IllegalArgumentException("radix ${radix} was not in valid range ${2..36}")
            }
        }

        /**
         * '7' gives 7. digitToIntOrNull also accepts decimal digits from other Unicode scripts,
         * and any non-digit such as 'a' throws IllegalArgumentException.
         */
        @JvmStatic
        fun digitValue(c: Char): Int = c.digitToIntOrNull() ?: throw IllegalArgumentException("Char ${c} is not a decimal digit")

        // Searches backwards from the focused child, then the remaining children, then the node itself.
        @JvmStatic
        fun backwardFocusSearch(node: androidx.compose.ui.focus.u, onFound: androidx.activity.compose.c): Boolean {
            // The ordinal of q0() drives the search. Ordinals 0 and 2 search only the children,
            // backward. Ordinal 3 searches the children and then offers the node itself to onFound
            // when p0().a holds. Ordinal 1 needs a focused child from x.k and throws
            // IllegalStateException when there is none, and any ordinal past 3 throws
            // NoWhenBranchMatchedException.
            val ordinal = node.q0().ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    val focusedChild = com.facebook.appevents.x.k(node)
                        ?: throw IllegalStateException("ActiveParent must have a focusedChild")
                    // A focused child whose own ordinal is 1 is searched recursively first. Then
                    // the siblings before it are tried, and last the child itself is offered when
                    // p0().a holds and onFound returns true. A child in ordinal 0 or 2 skips the
                    // recursion and goes straight to the earlier siblings, while ordinal 3 throws
                    // the same focused-child error.
                    val childOrdinal = focusedChild.q0().ordinal
                    if (childOrdinal != 0) {
                        if (childOrdinal == 1) {
                            if (!backwardFocusSearch(focusedChild, onFound)) {
                                if (!searchChildrenInDirection(node, focusedChild, 2, onFound) &&
                                    (!focusedChild.p0().a || !(onFound.invoke(focusedChild) as Boolean))
                                ) {
                                    return false
                                }
                            }
                            return true
                        }
                        if (childOrdinal != 2) {
                            if (childOrdinal != 3) {
                                throw NoWhenBranchMatchedException()
                            }
                            throw IllegalStateException("ActiveParent must have a focusedChild")
                        }
                    }
                    return searchChildrenInDirection(node, focusedChild, 2, onFound)
                }
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw NoWhenBranchMatchedException()
                    }
                    return searchChildrenBackward(node, onFound) ||
                        (if (node.p0().a) onFound.invoke(node) as Boolean else false)
                }
            }
            return searchChildrenBackward(node, onFound)
        }

        // Searches forwards: the node itself first, then its children.
        @JvmStatic
        fun forwardFocusSearch(node: androidx.compose.ui.focus.u, onFound: androidx.activity.compose.c): Boolean {
            // Unlike the backward search, ordinal 3 offers the node itself first. When p0().a
            // holds, it returns onFound's answer without looking at the children, which are
            // searched only when p0().a is false. Ordinal 1 recurses into the focused child
            // whatever that child's state, then tries the siblings after it.
            val ordinal = node.q0().ordinal
            if (ordinal != 0) {
                if (ordinal == 1) {
                    val focusedChild = com.facebook.appevents.x.k(node)
                        ?: throw IllegalStateException("ActiveParent must have a focusedChild")
                    if (!forwardFocusSearch(focusedChild, onFound)) {
                        if (!searchChildrenInDirection(node, focusedChild, 1, onFound)) {
                            return false
                        }
                    }
                    return true
                }
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw NoWhenBranchMatchedException()
                    }
                    if (node.p0().a) {
                        return onFound.invoke(node) as Boolean
                    }
                    return searchChildrenForward(node, onFound)
                }
            }
            return searchChildrenForward(node, onFound)
        }

        // Direction 1 searches the children after the focused child, 2 the ones before it.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun searchChildrenInDirection(
            node: androidx.compose.ui.focus.u,
            focusedChild: androidx.compose.ui.focus.u,
            direction: Int,
            onFound: androidx.activity.compose.c
        ): Boolean {
            // The node must be in s.ActiveParent, or IllegalStateException is thrown. children
            // starts with room for 16 entries and grows to the larger of the needed size and
            // double the current size, so adding the 17th target grows it to 32.
            if (node.q0() != s.ActiveParent) {
                throw IllegalStateException("This function should only be used within a parent that has focus.")
            }
            var children = arrayOfNulls<androidx.compose.ui.focus.u>(16) as Array<Any?>
            if (!node.a_3.n_2) {
                androidx.compose.ui.internal.a.b("visitChildren called on an unattached node")
            }
            // Collection walks the node's subtree with an explicit stack. An entry whose d_3 lacks
            // bit 0x400 is not scanned but passed to l.b. Otherwise its chain through f_3 is
            // followed until an entry whose c_3 has the bit.
            val stack = e(arrayOfNulls<q>(16))
            val self = node.a_3
            val firstChild = self.f_3
            var found = false
            if (firstChild == null) {
                androidx.compose.ui.node.l.b(stack, self)
            } else {
                stack.b(firstChild)
            }
            var count = 0
            while (true) {
                val size = stack.c
                if (size == 0) {
                    break
                }
                var current: q? = stack.j(size - 1) as q
                if ((current.d_3 and 0x400) == 0) {
                    androidx.compose.ui.node.l.b(stack, current)
                    continue
                }
                // Along a chain only the first entry with the bit in c_3 is processed. The break
                // after it stops the walk, so later entries on that chain are not collected here.
                while (current != null) {
                    if ((current.c_3 and 0x400) != 0) {
                        var branches: e? = null
                        while (current != null) {
                            // Focus targets are appended to children. A k entry is followed into
                            // its p delegate list: a single flagged delegate replaces current and
                            // the loop continues with it, while two or more are all pushed onto
                            // branches, and l.e(branches) supplies the next entry to examine.
                            if (current is androidx.compose.ui.focus.u) {
                                val next = count + 1
                                if (children.size < next) {
                                    val length = children.size
                                    val grown = arrayOfNulls<Any>(Math.max(next, length * 2))
                                    System.arraycopy(children, 0, grown, 0, length)
                                    children = grown
                                }
                                children[count] = current
                                count = next
                            } else if ((current.c_3 and 0x400) != 0 && current is androidx.compose.ui.node.k) {
                                var delegate: q? = current.p
                                var delegateCount = 0
                                while (delegate != null) {
                                    if ((delegate.c_3 and 0x400) != 0) {
                                        if (++delegateCount == 1) {
                                            current = delegate
                                        } else {
                                            if (branches == null) {
                                                branches = e(arrayOfNulls<q>(16))
                                            }
                                            if (current != null) {
                                                branches.b(current)
                                                current = null
                                            }
                                            branches.b(delegate)
                                        }
                                    }
                                    delegate = delegate.f_3
                                }
                                if (delegateCount == 1) {
                                    continue
                                }
                            }
                            current = androidx.compose.ui.node.l.e(branches)
                        }
                        break
                    }
                    current = current.f_3
                }
            }
            // The collected targets are ordered with the comparator x.a before either direction is
            // tried, so the search follows that order, not collection order.
            Arrays.sort(children, 0, count, androidx.compose.ui.focus.x.a as Comparator<Any?>)
            run search@{
                // Both scans visit every index and set passedFocused at the focused child, so only
                // entries on the far side are tried, nearest first. With sorted children A, F, B,
                // C and F focused, direction 1 tries B and then C, while direction 2 tries only A.
                // A candidate must pass x.q and then succeed in the recursive search for the same
                // direction.
                if (direction == 1) {
                    val indices: kotlin.ranges.h = com.facebook.appevents.p_2.H(0, count)
                    var index = indices.a_3
                    val last = indices.b
                    if (index <= last) {
                        var passedFocused = false
                        while (true) {
                            if (passedFocused) {
                                val candidate = children[index] as androidx.compose.ui.focus.u
                                if (com.facebook.appevents.x.q(candidate) && forwardFocusSearch(candidate, onFound)) {
                                    found = true
                                    return@search
                                }
                            }
                            if (children[index] == focusedChild) {
                                passedFocused = true
                            }
                            if (index == last) {
                                break
                            }
                            index++
                        }
                    }
                } else {
                    // Any direction other than 1 or 2 throws here, after the children have already
                    // been collected.
                    if (direction != 2) {
                        throw IllegalStateException("This function should only be used for 1-D focus search")
                    }
                    val indices: kotlin.ranges.h = com.facebook.appevents.p_2.H(0, count)
                    val first = indices.a_3
                    var index = indices.b
                    if (first <= index) {
                        var passedFocused = false
                        while (true) {
                            if (passedFocused) {
                                val candidate = children[index] as androidx.compose.ui.focus.u
                                if (com.facebook.appevents.x.q(candidate) && backwardFocusSearch(candidate, onFound)) {
                                    found = true
                                    return@search
                                }
                            }
                            if (children[index] == focusedChild) {
                                passedFocused = true
                            }
                            if (index == first) {
                                break
                            }
                            index--
                        }
                    }
                }
                // When no sibling matched in direction 2 and p0().a holds, the node itself is
                // offered to onFound, but only if a focus target is found among its ancestors. The
                // walk climbs through layoutNode.p(), restarting at each B.i, and stops at the
                // first target it meets. In direction 1 the node is never offered here.
                if (direction != 1 && node.p0().a) {
                    if (!node.a_3.n_2) {
                        androidx.compose.ui.internal.a.b("visitAncestors called on an unattached node")
                    }
                    var parent: q? = node.a_3.e_3
                    var layoutNode: f0? = androidx.compose.ui.node.l.s(node)
                    var focusParent: q? = null
                    ancestors@ while (layoutNode != null) {
                        if (((layoutNode.B.j as q).d_3 and 0x400) != 0) {
                            while (parent != null) {
                                if ((parent.c_3 and 0x400) != 0) {
                                    var current: q? = parent
                                    var branches: e? = null
                                    while (current != null) {
                                        if (current is androidx.compose.ui.focus.u) {
                                            focusParent = current
                                            break@ancestors
                                        }
                                        if ((current.c_3 and 0x400) != 0 && current is androidx.compose.ui.node.k) {
                                            var delegate: q? = current.p
                                            var delegateCount = 0
                                            while (delegate != null) {
                                                if ((delegate.c_3 and 0x400) != 0) {
                                                    if (++delegateCount == 1) {
                                                        current = delegate
                                                    } else {
                                                        if (branches == null) {
                                                            branches = e(arrayOfNulls<q>(16))
                                                        }
                                                        if (current != null) {
                                                            branches.b(current)
                                                            current = null
                                                        }
                                                        branches.b(delegate)
                                                    }
                                                }
                                                delegate = delegate.f_3
                                            }
                                            if (delegateCount == 1) {
                                                continue
                                            }
                                        }
                                        current = androidx.compose.ui.node.l.e(branches)
                                    }
                                }
                                parent = parent.e_3
                            }
                        }
                        layoutNode = layoutNode.p()
                        parent = layoutNode?.B?.i as b2?
                    }
                    if (focusParent != null) {
                        found = onFound.invoke(node) as Boolean
                    }
                }
            }
            // A failed search still reads e_3 from the owner's focusOwner and calls
            // io.ktor.http.cio.i.v(node) before returning false; a successful one returns before
            // either step.
            if (found) {
                return true
            }
            ((androidx.compose.ui.node.l.t(node) as d0).focusOwner as androidx.compose.ui.focus.j).e_3
            io.ktor.http.cio.i.v(node)
            return false
        }

        // Collects the focus targets among the node's children and tries them from last to first.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun searchChildrenBackward(node: androidx.compose.ui.focus.u, onFound: androidx.activity.compose.c): Boolean {
            // Targets are collected exactly as in searchChildrenInDirection, but no particular
            // state is required of the node.
            var children = arrayOfNulls<androidx.compose.ui.focus.u>(16) as Array<Any?>
            if (!node.a_3.n_2) {
                androidx.compose.ui.internal.a.b("visitChildren called on an unattached node")
            }
            val stack = e(arrayOfNulls<q>(16))
            val self = node.a_3
            val firstChild = self.f_3
            if (firstChild == null) {
                androidx.compose.ui.node.l.b(stack, self)
            } else {
                stack.b(firstChild)
            }
            var count = 0
            while (true) {
                val size = stack.c
                if (size == 0) {
                    break
                }
                var current: q? = stack.j(size - 1) as q
                if ((current.d_3 and 0x400) == 0) {
                    androidx.compose.ui.node.l.b(stack, current)
                    continue
                }
                while (current != null) {
                    if ((current.c_3 and 0x400) != 0) {
                        var branches: e? = null
                        while (current != null) {
                            if (current is androidx.compose.ui.focus.u) {
                                val next = count + 1
                                if (children.size < next) {
                                    val length = children.size
                                    val grown = arrayOfNulls<Any>(Math.max(next, length * 2))
                                    System.arraycopy(children, 0, grown, 0, length)
                                    children = grown
                                }
                                children[count] = current
                                count = next
                            } else if ((current.c_3 and 0x400) != 0 && current is androidx.compose.ui.node.k) {
                                var delegate: q? = current.p
                                var delegateCount = 0
                                while (delegate != null) {
                                    if ((delegate.c_3 and 0x400) != 0) {
                                        if (++delegateCount == 1) {
                                            current = delegate
                                        } else {
                                            if (branches == null) {
                                                branches = e(arrayOfNulls<q>(16))
                                            }
                                            if (current != null) {
                                                branches.b(current)
                                                current = null
                                            }
                                            branches.b(delegate)
                                        }
                                    }
                                    delegate = delegate.f_3
                                }
                                if (delegateCount == 1) {
                                    continue
                                }
                            }
                            current = androidx.compose.ui.node.l.e(branches)
                        }
                        break
                    }
                    current = current.f_3
                }
            }
            Arrays.sort(children, 0, count, androidx.compose.ui.focus.x.a as Comparator<Any?>)
            // With no targets, count is 0 and index starts at -1, so the loop is skipped and false
            // is returned. Each candidate must pass x.q, and recursion through backwardFocusSearch
            // lets a target deep inside the last child win before any earlier child is tried.
            var index = count - 1
            if (index < children.size) {
                while (index >= 0) {
                    val candidate = children[index] as androidx.compose.ui.focus.u
                    if (com.facebook.appevents.x.q(candidate) && backwardFocusSearch(candidate, onFound)) {
                        return true
                    }
                    index--
                }
            }
            return false
        }

        // Collects the focus targets among the node's children and tries them from first to last.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun searchChildrenForward(node: androidx.compose.ui.focus.u, onFound: androidx.activity.compose.c): Boolean {
            // Targets are collected the same way as in the other two child searchers.
            var children = arrayOfNulls<androidx.compose.ui.focus.u>(16) as Array<Any?>
            if (!node.a_3.n_2) {
                androidx.compose.ui.internal.a.b("visitChildren called on an unattached node")
            }
            val stack = e(arrayOfNulls<q>(16))
            val self = node.a_3
            val firstChild = self.f_3
            if (firstChild == null) {
                androidx.compose.ui.node.l.b(stack, self)
            } else {
                stack.b(firstChild)
            }
            var count = 0
            while (true) {
                val size = stack.c
                if (size == 0) {
                    break
                }
                var current: q? = stack.j(size - 1) as q
                if ((current.d_3 and 0x400) == 0) {
                    androidx.compose.ui.node.l.b(stack, current)
                    continue
                }
                while (current != null) {
                    if ((current.c_3 and 0x400) != 0) {
                        var branches: e? = null
                        while (current != null) {
                            if (current is androidx.compose.ui.focus.u) {
                                val next = count + 1
                                if (children.size < next) {
                                    val length = children.size
                                    val grown = arrayOfNulls<Any>(Math.max(next, length * 2))
                                    System.arraycopy(children, 0, grown, 0, length)
                                    children = grown
                                }
                                children[count] = current
                                count = next
                            } else if ((current.c_3 and 0x400) != 0 && current is androidx.compose.ui.node.k) {
                                var delegate: q? = current.p
                                var delegateCount = 0
                                while (delegate != null) {
                                    if ((delegate.c_3 and 0x400) != 0) {
                                        if (++delegateCount == 1) {
                                            current = delegate
                                        } else {
                                            if (branches == null) {
                                                branches = e(arrayOfNulls<q>(16))
                                            }
                                            if (current != null) {
                                                branches.b(current)
                                                current = null
                                            }
                                            branches.b(delegate)
                                        }
                                    }
                                    delegate = delegate.f_3
                                }
                                if (delegateCount == 1) {
                                    continue
                                }
                            }
                            current = androidx.compose.ui.node.l.e(branches)
                        }
                        break
                    }
                    current = current.f_3
                }
            }
            Arrays.sort(children, 0, count, androidx.compose.ui.focus.x.a as Comparator<Any?>)
            // The first candidate that passes x.q and whose forward search succeeds ends the loop;
            // an empty collection returns false.
            for (index in 0 until count) {
                val candidate = children[index] as androidx.compose.ui.focus.u
                if (com.facebook.appevents.x.q(candidate) && forwardFocusSearch(candidate, onFound)) {
                    return true
                }
            }
            return false
        }

        /**
         * A side of the pair stays null wherever its input is null, and a single bound is
         * formatted by formatDate. With both bounds, the years are compared with each other and
         * with the year of g0.f(). Both in that year gives month-day on both sides. Both in
         * another shared year puts the year only on the end, and different years put it on both.
         */
        @JvmStatic
        fun formatDateRange(start: Long?, end: Long?): androidx.core.util.b {
            if (start == null && end == null) {
                return androidx.core.util.b(null, null)
            }
            if (start == null) {
                val endText = formatDate(end!!)
                return androidx.core.util.b(null, endText)
            }
            if (end == null) {
                val startText = formatDate(start)
                return androidx.core.util.b(startText, null)
            }
            val today = g0.f()
            val startCalendar = g0.g(null)
            startCalendar.timeInMillis = start
            val endCalendar = g0.g(null)
            endCalendar.timeInMillis = end
            if (startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)) {
                if (startCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
                    val startText = formatMonthDay(start, Locale.getDefault())
                    val endText = formatMonthDay(end, Locale.getDefault())
                    return androidx.core.util.b(startText, endText)
                }
                val startText = formatMonthDay(start, Locale.getDefault())
                val endText = formatYearMonthDay(end, Locale.getDefault())
                return androidx.core.util.b(startText, endText)
            }
            val startText = formatYearMonthDay(start, Locale.getDefault())
            val endText = formatYearMonthDay(end, Locale.getDefault())
            return androidx.core.util.b(startText, endText)
        }

        /**
         * The year is dropped only when the time falls in the same year as g0.f(); otherwise
         * formatYearMonthDay is used. Both paths use the default locale.
         */
        @JvmStatic
        fun formatDate(time: Long): String {
            val today = g0.f()
            val calendar = g0.g(null)
            calendar.timeInMillis = time
            if (today.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                return formatMonthDay(time, Locale.getDefault())
            }
            return formatYearMonthDay(time, Locale.getDefault())
        }

        /**
         * The "MMMd" pattern passed to g0.b has no year field; formatYearMonthDay differs only by
         * its leading "y".
         */
        @JvmStatic
        fun formatMonthDay(time: Long, locale: Locale): String {
            return g0.b("MMMd", locale).format(Date(time))
        }

        /**
         * From API 34 the lookup goes through androidx.activity.k.l with the class. On older
         * releases the deprecated untyped getParcelable is used, and the result is returned only
         * when it is an instance of clazz, so a missing key and a value of another type both give
         * null.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun getParcelableCompat(bundle: Bundle, key: String, clazz: Class<*>): Any? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return androidx.activity.k.l(bundle, key, clazz)
            }
            val parcelable: Parcelable? = bundle.getParcelable(key)
            if (clazz.isInstance(parcelable)) {
                return parcelable
            }
            return null
        }

        /**
         * Joins the name that org.koin.ext.a.a gives for the runtime class with the instance's
         * hashCode, so two instances of one class differ only in the number after "@".
         */
        @JvmStatic
        fun getActivityId(activity: AppCompatActivity): String {
            return org.koin.ext.a.a(activity::class) + "@" + activity.hashCode()
        }

        @JvmStatic
        fun formatYearMonthDay(time: Long, locale: Locale): String {
            return g0.b("yMMMd", locale).format(Date(time))
        }

        /**
         * Only InvocationTargetException is handled; any other exception makes this return
         * normally. A RuntimeException cause is rethrown as is, and any other cause, including an
         * Error, a checked exception or null, is wrapped in a new RuntimeException.
         */
        @JvmStatic
        fun rethrowInvocationTarget(exception: Exception) {
            if (exception is InvocationTargetException) {
                val cause = exception.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }

        @JvmField
        var flag: Boolean = false

        @JvmField
        var appContext: Context? = null

        /**
         * From API 29 the answer comes from androidx.tracing.a.c(). Earlier releases read
         * Trace.TRACE_TAG_APP and the isTagEnabled(long) method by reflection and cache both in
         * the fields below. traceTag is written before the method, and only the method's null
         * check decides whether the lookup runs, so a failed getMethod leaves it null and the
         * lookup is repeated on the next call.
         */
        @JvmStatic
        fun isTraceEnabled(): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return androidx.tracing.a.c()
            }
            return try {
                if (null == isTagEnabledMethod) {
                    traceTag = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod =
                        Trace::class.java
                            .getMethod(
                                "isTagEnabled",
                                java.lang.Long.TYPE
                            )
                }
                isTagEnabledMethod!!.invoke(null, traceTag) as Boolean
            } catch (e: Exception) {
                rethrowInvocationTarget(e)
                false
            }
        }

        /**
         * Holds Trace.TRACE_TAG_APP once isTraceEnabled has read it, and 0 until then.
         */
        @JvmField
        var traceTag: Long = 0

        /**
         * Cached isTagEnabled method, null until the first successful lookup; its null check
         * controls whether isTraceEnabled repeats the reflection.
         */
        @JvmField
        var isTagEnabledMethod: Method? = null

        @JvmField
        var setTagMethod: Method? = null

        @JvmField
        var traceMethod: Method? = null

        /**
         * The two tests cover different sets: a tab or newline passes only isWhitespace, while a
         * no-break space passes only isSpaceChar.
         */
        @JvmStatic
        fun isWhitespaceOrSpace(c: Char): Boolean {
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        // XORs the text with the package name and joins the resulting bytes.
        @JvmStatic
        fun xor(context: Context, s: String): String {
            // The result has as many bytes as the encoded input. Byte i is paired with key byte i
            // modulo the key length, so with a 10-byte package name, input byte 12 uses key byte
            // 2. The bytes are joined by p_2.k0, with an empty string and c.d.K as arguments.
            val bytes = s.toByteArray(kotlin.text.a.a)
            val keyBytes = context.packageName.toByteArray(kotlin.text.a.a)
            val result = ByteArray(bytes.size)
            for (i in bytes.indices) {
                result[i] = (bytes[i].toInt().xor(keyBytes[i % keyBytes.size].toInt())).toByte()
            }
          return  kotlin.collections.p_2.k0(result, "", com.garlano.mytunerlib.c.d.K, 30)

        }

        /**
         * The list is presized from t.H(range, 10) and gets one entry for each value the range
         * yields, each produced by o.G0 from that value and s.
         */
        @JvmStatic
        fun buildSlices(s: String): ArrayList<String> {
            val range: kotlin.ranges.h = kotlin.ranges.k(2, s.length, 1)
            val list = ArrayList<String>(kotlin.collections.t.H(range, 10))
            val iterator: kotlin.ranges.i = range.iterator()
            while (iterator.c) {
                list.add(kotlin.text.o.G0(iterator.nextInt(), s))
            }
            return list
        }


        /**
         * Each array element must be an object with "Countries", "Value", "Default" and "Floor",
         * and a missing or mistyped field throws JSONException, so nothing is returned. "Default"
         * is an integer flag where any nonzero value means true; org.json narrows numbers, so 0.5
         * reads as 0 and gives false. Countries are copied in order into a builder list sized to
         * the array, and the list is passed through org.jsoup.helper.b.e before construction.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseFloors(array: JSONArray): ArrayList<com.garlano.coreprovider.ads.remoteconfig.internal.b> {
            val list = ArrayList<com.garlano.coreprovider.ads.remoteconfig.internal.b>()
            val length = array.length()
            for (i in 0 until length) {
                val floorObject = array.getJSONObject(i)
                val jsonArray = floorObject.getJSONArray("Countries")
                val countryCount = jsonArray.length()
                val countries = kotlin.collections.builders.n(kotlin.collections.builders.g(countryCount))
                for (j in 0 until countryCount) {
                    countries.add(jsonArray.getString(j))
                }
                val builtCountries = org.jsoup.helper.b.e(countries)

                list.add(
                    com.garlano.coreprovider.ads.remoteconfig.internal.b(
                        floorObject.getString("Value"),
                        floorObject.getInt("Default") != 0,
                        floorObject.getDouble("Floor"),
                        builtCountries,
                    )
                )
            }
            return list
        }

        /**
         * Required top-level keys are "Android", "_Version", "GlobalKey", "CountryTimeoutSec" and
         * "AdTimeouts", and "Android" must hold "Modifiers" plus the four floor arrays. Any
         * missing key throws JSONException, so a partial document yields no config at all. Empty
         * arrays are accepted and give empty lists.
         */
        @JvmStatic
        fun parseRemoteConfig(json: String): com.garlano.coreprovider.ads.remoteconfig.a {
            val jsonObject = JSONObject(json)
            val androidObject = jsonObject.getJSONObject("Android")

            val configVersion: Int = jsonObject.getInt("_Version")
            val globalKey      = jsonObject.getString("GlobalKey")

            val modifiers = androidObject.getJSONArray("Modifiers").let {
                ArrayList<com.garlano.coreprovider.ads.remoteconfig.internal.c>().apply {
                    for (i in 0 until it.length()) {
                        val modifierObject = it.getJSONObject(i)
                        this.add(com.garlano.coreprovider.ads.remoteconfig.internal.c(
                            modifierObject.getString("Type"),
                            modifierObject.getInt("Value"),
                            modifierObject.getString("CompareValue"),
                        ))
                    }
                }
            }

            // The four floor arrays are parsed in this fixed order and passed to e positionally,
            // after the modifiers and in the same order.
            val bannerFloors = parseFloors(androidObject.getJSONArray("BannerFloors"))
            val mrecFloors = parseFloors(androidObject.getJSONArray("MRECFloors"))
            val appOpenFloors = parseFloors(androidObject.getJSONArray("AppOpenFloors"))
            val interstitialFloors = parseFloors(androidObject.getJSONArray("InterstitialFloors"))

            val platform = com.garlano.coreprovider.ads.remoteconfig.internal.e(
                modifiers,
                bannerFloors,
                mrecFloors,
                appOpenFloors,
                interstitialFloors,
            )


            // Each timeout entry needs integer "TimeoutHours" and "FloorStep" fields, and the list
            // keeps the JSON order.
            val countryTimeoutSec: Int = jsonObject.getInt("CountryTimeoutSec")
            val adTimeouts: List<com.garlano.coreprovider.ads.remoteconfig.internal.a> =
                jsonObject.getJSONArray("AdTimeouts").let {
                    ArrayList<com.garlano.coreprovider.ads.remoteconfig.internal.a>().apply {
                        for (i in 0 until it.length()) {
                            val adTimeoutObject = it.getJSONObject(i)
                            this.add(com.garlano.coreprovider.ads.remoteconfig.internal.a(
                                adTimeoutObject.getInt("TimeoutHours"),
                                adTimeoutObject.getInt("FloorStep")
                            ))
                        }
                    }
                }

            return com.garlano.coreprovider.ads.remoteconfig.a(
                configVersion,
                globalKey,
                platform,
                countryTimeoutSec,
                adTimeouts
            )
        }

        /**
         * Writes the three values only when "dataset_id", "endpoint" and "access_key" are all
         * present and non-null, converting each with toString. If any one is missing, nothing is
         * written and previously saved values stay. apply() updates the in-memory preferences at
         * once and writes to disk in the background.
         */
        @JvmStatic
        fun saveCloudBridgeCredentials(map: HashMap<String, Any?>) {
            val editor: SharedPreferences? = com.facebook.z
                .a()
                .getSharedPreferences(
                    "com.facebook.sdk.CloudBridgeSavedCredentials",
                    Context.MODE_PRIVATE
                )
            if (editor != null) {
                val datasetId = map["dataset_id"]
                val endpoint = map["endpoint"]
                val accessKey = map["access_key"]
                if (datasetId != null && endpoint != null && accessKey != null) {
                    editor
                        .edit()
                        .putString("dataset_id", datasetId.toString())
                        .putString("endpoint", endpoint.toString())
                        .putString("access_key", accessKey.toString())
                        .apply()
                    synchronized(com.facebook.z.b) {}
                }
            }
        }

        /**
         * Reads the presence marker written by writeParcelable. Any nonzero int means an object
         * follows and is built by creator, while 0 gives null without reading further. Both calls
         * must happen at the same position in the parcel's sequence of reads and writes.
         */
        @JvmStatic
        fun readParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel)
            }
            return null
        }

        /**
         * Writes 1 followed by the object's own contents with flags 0, or just 0 for null, so
         * readParcelable can tell the two cases apart.
         */
        @JvmStatic
        fun writeParcelable(parcel: Parcel, parcelable: Parcelable?) {
            if (parcelable != null) {
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

    }

}
