/*
 * A zero-argument function object whose invoke picks one of thirty behaviours by the integer kind.
 * Each branch reads its receiver from target and its input from arg, casting both to the types
 * that branch expects. The branches cover Compose layout and semantics work, forwarding of key and
 * motion events, building a DataStore file path, a string lookup with a fallback, removal of
 * network, Bluetooth, broadcast, location and telephony registrations, view-model factory lookup
 * for several fragments, and forwarding telephony updates to a listener. Because kind is fixed at
 * construction, the caller must pair it with matching target and arg types, or invoke throws
 * ClassCastException.
 */
package androidx.compose.foundation

import android.bluetooth.le.BluetoothLeScanner
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.telephony.CellLocation
import android.telephony.ServiceState
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.compose.ui.node.b2
import androidx.compose.ui.node.f1
import androidx.compose.ui.node.p0
import androidx.compose.ui.node.s0
import androidx.compose.ui.node.z1
import androidx.lifecycle.p1
import androidx.lifecycle.ViewModelStoreOwner
import com.garlano.mytunerlib.callbacks.SessionState
import com.garlano.mytunerlib.core.modules.observers.trackers.BleScanCallback
import com.garlano.mytunerlib.core.modules.observers.trackers.StateChangeReceiver
import com.garlano.mytunerlib.extras.hardware.device.NetworkStateTracker
import com.garlano.mytunerlib.extras.hardware.device.handlers.PhoneStateHandler
import com.garlano.mytunerlib.location.providers.LocationClientHelper
import com.garlano.mytunerlib.services.common.location.LocationUpdateListener
import com.garlano.mytunerlib.telephony.TelephonyTracker
import com.garlano.mytunerlib.telephony.events.StateObserver
import com.garlano.mytunerlib.telephony.events.callbacks.PhoneCallback
import com.garlano.mytunerlib.views.state.ListenerRegistry
import com.tordato.countryradios.screens.favoritesrecents.FavoritesFragment
import com.tordato.countryradios.screens.favoritesrecents.FavoritesRecentsFragment
import com.tordato.countryradios.screens.favoritesrecents.RecentsFragment
import com.tordato.countryradios.screens.favoritesrecents.RecommendedFragment
import com.tordato.countryradios.screens.home.recents.HomeRecentsFragment
import com.tordato.countryradios.screens.podcasts.PodcastEpisodeDetailFragment
import com.tordato.countryradios.screens.reorderfavorites.ReorderFavoritesFragment
import com.google.android.gms.location.LocationCallback
import com.ironsource.adqualitysdk.sdk.resolver.nb
import com.cyleren.sdk.data.telephony.TelephonyPhoneStateListener
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * kind selects the branch in invoke, target is the object acted on or written to, and arg is its
 * input; none of them change after construction, so every call of one instance takes the same
 * branch.
 */
class c0(
    val kind: Int,
    val target: Any?,
    val arg: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Fixes kind 4; note that configRef becomes target and layoutNode becomes arg, the reverse of
     * this constructor's parameter order.
     */
    constructor(layoutNode: androidx.compose.ui.node.f0, configRef: Ref.ObjectRef<Any?>) : this(4, configRef, layoutNode)

    /**
     * Side-effect branches return Unit; kinds 6, 7, 8, 9 and 19 to 25 return a computed value
     * instead.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val scope = target as Ref.ObjectRef<Any?>
                // The result is written into the ref rather than returned, so the caller reads it
                // from scope.element after invoking.
                scope.element = androidx.compose.ui.node.l.h(
                    arg as d0,
                    androidx.compose.ui.layout.a0.a,
                )
                return Unit
            }
            1 -> {
                (target as androidx.compose.ui.draw.b).q.invoke(arg as androidx.compose.ui.draw.c)
                return Unit
            }
            2 -> {
                val scope = target as Ref.ObjectRef<Any?>
                // Same pattern as kind 0: the value reaches the caller only through the ref's
                // element.
                scope.element = (arg as androidx.compose.ui.focus.u).p0()
                return Unit
            }
            3 -> {
                (target as androidx.compose.ui.input.pointer.b).d(arg as androidx.compose.ui.q)
                return Unit
            }
            4 -> {
                // Walks the node chain and lets each matching node fill the semantics configuration.
                val layoutNode = arg as androidx.compose.ui.node.f0
                val scope = target as Ref.ObjectRef<Any?>
                val nodes = layoutNode.B
                // When bit 8 of d_3 on the node held in j is clear, the whole walk is skipped and
                // the configuration is left untouched.
                if (((nodes.j as androidx.compose.ui.q).d_3 and 8) != 0) {
                    // The outer loop starts at the node in i and follows e_3 until null, visiting
                    // only nodes whose c_3 has bit 8 set.
                    var current: androidx.compose.ui.q? = nodes.i as b2
                    while (current != null) {
                        if ((current.c_3 and 8) != 0) {
                            var fnbase: androidx.compose.ui.q? = current
                            var mutablevectorofnullable: androidx.compose.runtime.collection.e<androidx.compose.ui.q>? = null
                            // The inner loop is a depth-first walk: fnbase is the node being
                            // handled and the vector holds pending siblings, created only when a
                            // node has two or more matching children.
                            while (fnbase != null) {
                                if (fnbase is z1) {
                                    val semanticsNode = fnbase
                                    // F() replaces scope.element with a new configuration marked
                                    // d, so anything a previous node wrote goes into the old
                                    // object, which the ref no longer holds.
                                    if (semanticsNode.F()) {
                                        val config = androidx.compose.ui.semantics.j()
                                        scope.element = config
                                        config.d = true
                                    }
                                    if (semanticsNode.y()) {
                                        (scope.element as androidx.compose.ui.semantics.j).c = true
                                    }
                                    // Every z1 node fills in whichever configuration scope holds
                                    // at this point, after the d and c flags have been applied.
                                    semanticsNode.P(scope.element as androidx.compose.ui.semantics.j)
                                } else if ((fnbase.c_3 and 8) != 0 && fnbase is androidx.compose.ui.node.k) {
                                    // A k node is not handled itself; its children, linked through
                                    // p and then f_3, are scanned for bit 8 in c_3.
                                    var child: androidx.compose.ui.q? = fnbase.p
                                    var amount = 0
                                    while (child != null) {
                                        if ((child.c_3 and 8) != 0) {
                                            amount += 1
                                            // The first match goes straight into fnbase so the
                                            // common single-child case needs no vector. With two
                                            // matches A and B: A sets fnbase, then B creates the
                                            // vector, pushes A, clears fnbase and pushes B.
                                            if (amount == 1) {
                                                fnbase = child
                                            } else {
                                                if (mutablevectorofnullable == null) {
                                                    mutablevectorofnullable = androidx.compose.runtime.collection.e(
                                                        arrayOfNulls<androidx.compose.ui.q>(
                                                            16
                                                        )
                                                    )
                                                }
                                                if (fnbase != null) {
                                                    mutablevectorofnullable.b(fnbase)
                                                    fnbase = null
                                                }
                                                mutablevectorofnullable.b(child)
                                            }
                                        }
                                        child = child.f_3
                                    }
                                    // With exactly one match the loop continues on that child
                                    // without touching the vector; with zero or several it falls
                                    // through to refill fnbase from the vector.
                                    if (amount == 1) {
                                        continue
                                    }
                                }
                                // fnbase becomes l.e's result for the pending vector, and the
                                // inner loop ends when that is null.
                                fnbase = androidx.compose.ui.node.l.e(mutablevectorofnullable)
                            }
                        }
                        current = current.e_3
                    }
                }
                return Unit
            }
            5 -> {
                val scope = target as s0
                val layoutDelegate = scope.f_3
                // g is reset to 0 before the children are processed.
                layoutDelegate.g = 0
                val children = layoutDelegate.a.u()
                val childArray = children.a_3
                val childCount = children.c
                for (i in 0 until childCount) {
                    val delegate = (childArray[i] as androidx.compose.ui.node.f0).C.p
                    // Each child's i is saved into h_3, then set to Int.MAX_VALUE as a marker that
                    // the step below checks; a j of 2 becomes 3.
                    delegate.h_3 = delegate.i
                    delegate.i = Int.MAX_VALUE
                    if (delegate.j == 2) {
                        delegate.j = 3
                    }
                }
                val layoutNode = layoutDelegate.a
                val currentChildren = layoutNode.u()
                val currentArray = currentChildren.a_3
                val currentCount = currentChildren.c
                for (i in 0 until currentCount) {
                    (currentArray[i] as androidx.compose.ui.node.f0).C.p.q.javaClass
                }
                // The flag j from the lookahead is copied to every child's B0() result only for
                // the duration of the i0().e() call below.
                val lookahead = scope.E().N
                if (lookahead != null) {
                    val placedFlag = lookahead.j
                    val childList = layoutNode.k()
                    val size = childList.size
                    for (i in 0 until size) {
                        val childLookahead = (((childList as androidx.compose.runtime.collection.b<*>).get(i) as androidx.compose.ui.node.f0).B.h as f1).B0()
                        if (childLookahead != null) {
                            childLookahead.j = placedFlag
                        }
                    }
                }
                (arg as p0).i0().e()
                // After the call, the same children have j cleared, so the copied flag never
                // outlives the call.
                if (scope.E().N != null) {
                    val childList = layoutNode.k()
                    val size = childList.size
                    for (i in 0 until size) {
                        val childLookahead = (((childList as androidx.compose.runtime.collection.b<*>).get(i) as androidx.compose.ui.node.f0).B.h as f1).B0()
                        if (childLookahead != null) {
                            childLookahead.j = false
                        }
                    }
                }
                val placedChildren = layoutNode.u()
                val placedArray = placedChildren.a_3
                val placedCount = placedChildren.c
                for (i in 0 until placedCount) {
                    val delegate = (placedArray[i] as androidx.compose.ui.node.f0).C.p
                    val previous = delegate.h_3
                    val next = delegate.i
                    // A child whose i is still Int.MAX_VALUE after the call, and was not before,
                    // gets Y(true). For example, h_3 = 2 and i = MAX triggers it; h_3 = MAX and i
                    // = MAX does not.
                    if (previous != next && next == Int.MAX_VALUE) {
                        delegate.Y(true)
                    }
                }
                val finalChildren = layoutNode.u()
                val finalArray = finalChildren.a_3
                val finalCount = finalChildren.c
                for (i in 0 until finalCount) {
                    val alignmentLines = (finalArray[i] as androidx.compose.ui.node.f0).C.p.q
                    // Clears c on each child's q after placement.
                    alignmentLines.c = false
                }
                return Unit
            }
            6 -> {
                val event = arg as KeyEvent
                val scope = target as androidx.compose.ui.platform.d0
                // The key event handler's result is returned to the caller unchanged.
                return androidx.compose.ui.platform.d0.c(scope, event)
            }
            7 -> {
                val event = arg as MotionEvent
                val scope = target as androidx.compose.ui.platform.d0
                // Unlike kind 6, the event is passed before the scope here.
                return androidx.compose.ui.platform.d0.b(event, scope)
            }
            8 -> {
                val context = target as Context
                val preferencesPath = arg as androidx.datastore.preferences.b
                // For a name of "settings", the file is
                // filesDir/datastore/settings.preferences_pb; applicationContext keeps the
                // directory the same whichever Context was passed in.
                val fileName = preferencesPath.a + ".preferences_pb"
                val file = File(
                    context.applicationContext.filesDir,
                    "datastore/$fileName",
                )
                return file
            }
            9 -> {
                val key = target as String
                // The lookup by key wins; only a null result falls back to the session state's
                // extra, and a null state or extra makes the result null.
                var result = com.facebook.appevents.codeless.k.z(key)
                if (result == null) {
                    val state = arg as SessionState?
                    result = state?.extra
                }
                return result
            }
            10 -> {
                val owner = target as androidx.compose.ui.focus.j
                val concrete = owner.d_3 as com.airbnb.lottie.network.c
                val callbackSource = arg as androidx.media3.exoplayer.offline.e
                val cm = concrete.a_3 as ConnectivityManager?
                cm?.unregisterNetworkCallback(callbackSource.l())
                return Unit
            }
            11 -> {
                val bluetoothLeScanner = target as BluetoothLeScanner?
                bluetoothLeScanner?.stopScan(arg as BleScanCallback)
                return Unit
            }
            12 -> {
                val scope = target as androidx.appcompat.widget.w
                val context = scope.b_3 as Context
                val broadcastReceiver = arg as StateChangeReceiver
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered, so swallowing it lets teardown run more than once without failing.
                try {
                    context.unregisterReceiver(broadcastReceiver)
                } catch (unused: IllegalStateException) {
                } catch (unused: IllegalArgumentException) {
                }
                return Unit
            }
            13 -> {
                val scope = target as LocationClientHelper
                val holder = scope.managerHolder
                val locationListener = arg as LocationUpdateListener
                val cm: LocationManager? = holder.locationManager as LocationManager?
                cm?.removeUpdates(locationListener)
                return Unit
            }
            14 -> {
                val scope = target as LocationClientHelper
                val locationCallback = arg as LocationCallback
                // The Task returned by removeLocationUpdates is not observed, so a failed removal
                // goes unnoticed here.
                scope.fusedClient.removeLocationUpdates(locationCallback)
                return Unit
            }
            15 -> {
                val scope = target as ListenerRegistry
                val observer = arg as StateObserver
                scope.listeners.remove(observer)
                return Unit
            }
            16 -> {
                val scope = target as androidx.compose.ui.focus.j
                val concrete = scope.b_3 as TelephonyTracker
                val callback = arg as PhoneCallback
                // The callback is removed through the tracker held in b_3, not through the focus
                // object itself.
                concrete.removeCallback(callback)
                return Unit
            }
            17 -> {
                val concrete = target as androidx.compose.ui.focus.j
                val tracker = concrete.b_3 as TelephonyTracker
                val listener = arg as PhoneStateHandler
                val telephonyManager: TelephonyManager? = tracker.telephonyManager
                // Passing 0 (LISTEN_NONE) stops every event for this listener instead of removing
                // it from a list.
                telephonyManager?.listen(listener, 0)
                return Unit
            }
            18 -> {
                val scope = target as NetworkStateTracker
                val concrete = scope.connectivityHolder
                val callbackSource = arg as nb
                val cm = concrete.a_3 as ConnectivityManager?
                cm?.unregisterNetworkCallback(callbackSource.I())
                return Unit
            }
            19 -> {
                val fragment = target as FavoritesFragment
                val scope = arg as Lazy<*>
                // Kinds 19 to 25 share this logic and differ only in the fragment type they cast
                // to.
                return defaultFactory(scope, fragment)
            }
            20 -> {
                val fragment = target as FavoritesRecentsFragment
                val scope = arg as Lazy<*>
                return defaultFactory(scope, fragment)
            }
            21 -> {
                val fragment = target as RecentsFragment
                val scope = arg as Lazy<*>
                return defaultFactory(scope, fragment)
            }
            22 -> {
                val fragment = target as RecommendedFragment
                val scope = arg as Lazy<*>
                return defaultFactory(scope, fragment)
            }
            23 -> {
                val fragment = target as HomeRecentsFragment
                val scope = arg as Lazy<*>
                return defaultFactory(scope, fragment)
            }
            24 -> {
                val fragment = target as PodcastEpisodeDetailFragment
                val scope = arg as Lazy<*>
                return defaultFactory(scope, fragment)
            }
            25 -> {
                val fragment = target as ReorderFavoritesFragment
                val scope = arg as Lazy<*>
                return defaultFactory(scope, fragment)
            }
            26 -> {
                val loc = arg as CellLocation
                (target as TelephonyPhoneStateListener).b(loc)
                return Unit
            }
            27 -> {
                val state = arg as ServiceState
                (target as TelephonyPhoneStateListener).c(state)
                return Unit
            }
            28 -> {
                val cellInfo = arg as List<android.telephony.CellInfo>
                (target as TelephonyPhoneStateListener).g(cellInfo)
                return Unit
            }
            else -> {
                // Any kind not listed above, 29 or otherwise, lands here and must carry a
                // SignalStrength as arg.
                val strength = arg as SignalStrength
                (target as TelephonyPhoneStateListener).d(strength)
                return Unit
            }
        }
    }

    // Prefers the lazily resolved owner's factory and falls back to the fragment's own one.
    private fun defaultFactory(factoryProducer: Lazy<*>, owner: androidx.lifecycle.HasDefaultViewModelProviderFactory): androidx.lifecycle.ViewModelProvider.Factory {
        // Reading value forces the lazy. The result must be a ViewModelStoreOwner, or the cast throws.
        val storeOwner = factoryProducer.value as ViewModelStoreOwner
        // A store owner without its own default factory yields null here, which selects the
        // fragment's factory.
        val factory = (storeOwner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return factory ?: owner.defaultViewModelProviderFactory
    }
}
