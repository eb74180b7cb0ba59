// Minified name com.tappx.ads.ri: R8 merged several small holders into it. Written here: role 27,
// the speed-test SDK's admin-region filter (LocationSnapshotProvider): it reads the region index
// (assets/sdk_regions.geojson) on a background thread into a_3 and then sets c_3 (loaded); C tests
// whether a point lies inside a polygon ring. The ad renderer's role (foundation.gestures.m case 11):
// y loads an ad form's view and H shows it with its animation, then runs the first action; the
// ad renderer is a plain stand-in with no ad to show, so y gives no view.
package com.tappx.ads

import android.content.Context
import java.util.concurrent.atomic.AtomicBoolean
import sdk.network.RegionIndex

class ri(context: Context, @JvmField val role: Int) {
    @JvmField
    @Volatile
    var a_3: Any? = null

    @JvmField
    val c_3: Any = AtomicBoolean(false)

    /** The caption tracks' outputs of the holder with that role (TaskActionWrapper's caption samples). */
    @JvmField
    var b_3: Any? = null

    init {
        if (role == 27) {
            val appContext = context.applicationContext ?: context
            Thread {
                try {
                    val json = appContext.assets.open("sdk_regions.geojson").bufferedReader().use { it.readText() }
                    a_3 = RegionIndex.parse(json)
                    (c_3 as AtomicBoolean).set(true)
                } catch (_: Exception) {
                    // Without the index no fix is matched to a region.
                }
            }.start()
        }
    }

    /** Shows the ad form's view with the given animation (stand-in: no placement to put it in) and runs the first action. */
    fun H(
        view: android.view.View,
        animation: io.bidmachine.rendering.model.i,
        fullPlacement: Boolean,
        onShown: Runnable,
        onFailed: Runnable,
        continuation: kotlin.coroutines.Continuation<Any?>,
    ): Any? {
        onShown.run()
        return Unit
    }

    companion object {
        /** The view of the ad form: none, as the stand-in renderer has no ad to show. */
        @JvmStatic
        fun y(renderer: ri, adForm: io.bidmachine.rendering.internal.adform.a, continuation: kotlin.coroutines.Continuation<Any?>): Any? = null

        /** Ray casting over a ring of [longitude, latitude] points. */
        @JvmStatic
        fun C(latitude: Double, longitude: Double, ring: List<List<Double>>): Boolean {
            var inside = false
            var j = ring.size - 1
            for (i in ring.indices) {
                val xi = ring[i][0]
                val yi = ring[i][1]
                val xj = ring[j][0]
                val yj = ring[j][1]
                if ((yi > latitude) != (yj > latitude) &&
                    longitude < (xj - xi) * (latitude - yi) / (yj - yi) + xi
                ) {
                    inside = !inside
                }
                j = i
            }
            return inside
        }
    }
}
