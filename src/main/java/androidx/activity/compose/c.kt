/*
 * Bundles three captured values with an integer selector and, on each invoke, branches on that
 * selector to run one of sixteen numbered cases or a fallback against its argument and captures.
 * The captures are typed Any? and cast back inside each branch, so the creator must supply exactly
 * the types its chosen branch expects, or invoke throws ClassCastException. The selector never
 * changes after construction, and the secondary constructor fixes it to 7. Branches return either
 * a computed value or Unit.
 */
package androidx.activity.compose

import android.content.ContentProviderClient
import android.content.ContentValues
import android.net.Uri
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.k0
import androidx.compose.foundation.layout.e0
import androidx.compose.foundation.layout.f0
import androidx.compose.foundation.layout.g0
import androidx.compose.runtime.l1
import androidx.compose.runtime.x3
import androidx.compose.ui.focus.j
import androidx.compose.ui.graphics.j1
import androidx.compose.ui.graphics.v
import androidx.compose.ui.graphics.x1
import androidx.compose.ui.layout.b0
import androidx.compose.ui.layout.c0
import androidx.compose.ui.node.e2
import androidx.compose.ui.node.g2
import androidx.compose.ui.node.o0
import androidx.compose.ui.node.q1
import androidx.compose.ui.platform.d0
import androidx.compose.ui.unit.t
import androidx.compose.ui.viewinterop.s
import androidx.lifecycle.z
import androidx.webkit.internal.k
import coil.size.i
import com.google.ads.mediation.mobilefuse.AdMobError
import com.google.ads.mediation.mobilefuse.MobileFuseAdapter
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import javax.xml.namespace.QName
import kotlin.jvm.internal.j0
import nl.adaptivity.xmlutil.serialization.g1

class c(
  @JvmField val l_3: Any?,
  @JvmField val m: Any?,
  @JvmField val n: Any?,
  @JvmField val k: Int
) : (Any?) -> Any?
{
  /**
   * Stores the start node, the search object and the callback in l_3, m and n, so branch 7 can
   * compare against the start and the root and forward every other node to onFound.
   */
  constructor(start: androidx.compose.ui.focus.u, search: j, onFound: (Any?) -> Any?) : this(start, search, onFound, 7)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p0: Any?): Any? = when(k) {
    0 -> {
      val dispatcher = l_3 as k0
      val owner = m as z
      val callback = n as e
      dispatcher.a(owner, callback)
      // The callback is registered with the dispatcher under the owner first; the result of b for
      // that callback is then returned.
      b(callback, 0)
    }
    1 -> {
      val layer = p0 as j1
      // Each of these three calls reads a state holder's current value as a float, defaulting to
      // 1.0f when the holder or its value is null; m feeds both g and h, so those two always
      // receive the same number.
      layer.a(((l_3 as x3<*>?)?.value as Number?)?.toFloat()?: 1.0f)
      layer.g(((m as x3<*>?)?.value as Number?)?.toFloat()?: 1.0f)
      layer.h(((m as x3<*>?)?.value as Number?)?.toFloat()?: 1.0f)
      val origin = n as x3<*>?
      var packedOrigin = 0L
      // When an origin state is given its packed long is used; otherwise the shared x1.a default
      // is passed to q.
      if (origin != null) {
        packedOrigin = (origin.value as x1).a
      } else {
        packedOrigin = x1.a
      }
      layer.q(packedOrigin)
      Unit
    }
    2 -> {
      val scope = p0 as androidx.compose.animation.core.h
      val animatable = l_3 as androidx.compose.animation.core.d
      androidx.compose.animation.core.e.h(scope, animatable.c)
      val current = scope.d
      val newValue = androidx.compose.animation.core.d.a(animatable, current.value)
      // Writes back only when d.a returns something different from the current value. In that case
      // both state holders get the new value, the scope's h state is set false, its c function is
      // run, and the shared j0 flag is set so the caller can see that a change happened.
      if (newValue != current.value)
      {
        (animatable.c.f_3 as l1<Any?>).value = newValue
        ((m as androidx.compose.animation.core.j).f_3 as l1<Any?>).value = newValue
        scope.h.value = false
        (scope.c as () -> Any?).invoke()
        (n as j0).a = true
      }
      Unit
    }
    3 -> {
      val placeable = m as c0
      val scope = p0 as b0
      val density: androidx.compose.ui.unit.d = n as o0
      val padding = l_3 as e0
      // The flag chooses b0.o over b0.h for the same offsets; o and p pass through the density's L
      // before placement.
      if (padding.q)
        b0.o(scope, placeable, density.L(padding.o), density.L(padding.p))
      else
        b0.h(scope, placeable, density.L(padding.o), density.L(padding.p))
      Unit
    }
    4 -> {
      val placeable = m as c0
      val scope = p0 as b0
      val density: androidx.compose.ui.unit.d = n as o0
      val padding = l_3 as f0
      if (padding.s)
        b0.o(scope, placeable, density.L(padding.o), density.L(padding.p))
      else
        b0.h(scope, placeable, density.L(padding.o), density.L(padding.p))
      Unit
    }
    5 -> {
      val scope = p0 as b0
      val placeable = l_3 as c0
      val measureScope = m as o0
      val padding = n as androidx.compose.foundation.layout.h0
      val values: g0 = padding.o
      // The horizontal offset uses a in left-to-right layouts and c otherwise, so in Rtl the c
      // value is placed; the vertical offset always uses b.
      b0.h(scope, placeable, measureScope.L(if (measureScope.layoutDirection == t.Ltr) values.a else values.c), measureScope.L(padding.o.b))
      Unit
    }
    6 -> {
      val node = p0 as g2
      val target = node as androidx.compose.ui.draganddrop.f
      val manager = (androidx.compose.ui.node.l.t(m as androidx.compose.ui.draganddrop.f) as d0).dragAndDropManager
      // A node matches when the manager's set b contains it and the glide check passes for the
      // value r derives from n. The first match is stored in l_3 and traversal stops; otherwise
      // traversal moves on.
      if ((manager as androidx.compose.ui.draganddrop.a).b.contains(target)
        && com.bumptech.glide.c.g(target, com.bumptech.glide.d.r(n as k)))
      {
        (l_3 as kotlin.jvm.internal.o0).a = node
        e2.CancelTraversal
      }
      else e2.ContinueTraversal
    }
    7 -> {
      val node = p0 as androidx.compose.ui.focus.u
      // The start node itself yields false. Reaching the root m.d_3 throws IllegalStateException,
      // and any other node goes to onFound, whose Boolean becomes the result.
      if (node != l_3 as androidx.compose.ui.focus.u)
      {
        if (node == (m as j).d_3 as androidx.compose.ui.focus.u)
          error("Focus search landed at the root.")
        else
          (n as (Any?) -> Any?).invoke(node) as Boolean
      } else false
    }
    8 -> {
      val drawScope = p0 as androidx.compose.ui.graphics.drawscope.f
      val holder: androidx.compose.ui.viewinterop.j = l_3 as s
      val layoutNode = m as androidx.compose.ui.node.f0
      val view: View = n as s
      val canvas: v = drawScope.u().w()
      // GONE views are skipped. holder.x is true only while drawing, and drawing happens only when
      // the layout node's owner is a d0.
      if (holder.getView().visibility != View.GONE) {
        holder.x = true
        val owner: q1? = layoutNode.m
        (owner as? d0)?.let {
          val nativeCanvas = (canvas as androidx.compose.ui.graphics.c).a
          it.androidViewsHandler
          view.draw(nativeCanvas)
        }
        holder.x = false
      }
      Unit
    }
    9 -> {
      val resolver = l_3 as coil.size.e
      val observer = m as ViewTreeObserver
      val listener = n as i
      // If the captured observer is no longer alive, the listener is removed through the view's
      // current observer instead.
      observer.isAlive.let {
        if (it) observer.removeOnPreDrawListener(listener)
        else resolver.a_3.viewTreeObserver.removeOnPreDrawListener(listener)
      }
    }
    10 -> {
      (l_3 as MobileFuseAdapter).loadRenlaRixInterstitialAd(p0 as String, m as MediationInterstitialAdConfiguration, n as MediationAdLoadCallback)
    }
    11 -> {
      (l_3 as MobileFuseAdapter).loadRenlaRixNativeAd(p0 as String, m as MediationNativeAdConfiguration, n as MediationAdLoadCallback)
    }
    12 -> {
      (l_3 as MobileFuseAdapter).loadRenlaRixRewardedAd(p0 as String, m as MediationRewardedAdConfiguration, n as MediationAdLoadCallback)
    }
    13 -> {
      // A true argument runs l_3 with m; false reports failure with code 0 to the load callback.
      if (p0 as Boolean)
        (l_3 as (String) -> Unit).invoke(m as String)
      else
        (n as MediationAdLoadCallback).onFailure(AdMobError(0, "RenlaRix SDK initialization error"))
    }
    14 -> {
      (p0 as ContentProviderClient?)?.update(l_3 as Uri, m as ContentValues, "id=?", n as Array<String>)?.toLong()?: 0L
    }
    15 -> {
      (l_3 as nl.adaptivity.xmlutil.d).processingInstruction(m as String, n as String)
      Unit
    }
    else -> {
      g1.a(l_3 as g1, m as QName, n as String)
      Unit
    }
  }
}
