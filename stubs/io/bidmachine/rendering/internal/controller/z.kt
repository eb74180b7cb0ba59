// Stand-in (the ad SDK's renderer, not served) for the minified name
// io.bidmachine.rendering.internal.controller.z: an ad's controller as the merged listener
// (androidx.compose.runtime.tooling.b) reports to it: b_3 the tag its log lines carry, o_2 the ad
// forms it still holds (a form that has loaded or failed is removed). n the ad
// element of an id (elements), f and g log an action on a missing element or one of another type.
// SwitchedCallback case 7: a_3 the controller's context, f its ad form, g its
// current phase (an io.bidmachine.rendering.d) as a state flow.
package io.bidmachine.rendering.internal.controller

import android.util.Log

open class z(@JvmField val b_3: String) {
    @JvmField
    val o_2: MutableList<io.bidmachine.rendering.internal.adform.a?> = ArrayList()

    @JvmField
    val elements: MutableMap<String, Any> = HashMap()

    @JvmField
    var a_3: Any? = null

    @JvmField
    var f: Any? = null

    @JvmField
    val g: kotlinx.coroutines.flow.MutableStateFlow<Any?> = kotlinx.coroutines.flow.MutableStateFlow(null)

    /** The phase's load state: b() whether it is ready. */
    @JvmField
    val c_3: LoadState = LoadState()

    fun n(elementId: String): Any? = elements[elementId]

    class LoadState {
        @Volatile
        @JvmField
        var ready: Boolean = false

        fun b(): Boolean = ready
    }

    companion object {
        @JvmStatic
        fun f(controller: z, action: String, elementId: String) {
            Log.w(controller.b_3, "$action: no element $elementId")
        }

        @JvmStatic
        fun g(controller: z, action: String, elementId: String, type: String) {
            Log.w(controller.b_3, "$action: element $elementId is not $type")
        }
    }
}
