// Stand-in for the minified name androidx.compose.material.m: a group of compiled flow collectors,
// one selector each. Written for the build: 0 keeps the interactions still going in a snapshot
// list (a press until its release or cancel, a focus until its end, a hover until its exit, a
// drag until it stops or is cancelled), as foundation.a kind 3 collects a source into it; 1 sets
// the animation duration scale (ui.platform.d2) to each scale collected (foundation.a kind 7).
// The other selectors (the ad renderer's) throw UnsupportedOperationException naming themselves.
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.material

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.FlowCollector

class m(@JvmField val a: Any?, @JvmField val b: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (b) {
            0 -> {
                val list = a as SnapshotStateList<Any?>
                when (value) {
                    is PressInteraction.Release -> list.remove(value.press)
                    is PressInteraction.Cancel -> list.remove(value.press)
                    is androidx.compose.foundation.interaction.d -> list.remove(value.a)
                    is HoverInteraction.Exit -> list.remove(value.enter)
                    is DragInteraction.Stop -> list.remove(value.start)
                    is DragInteraction.Cancel -> list.remove(value.start)
                    is Interaction -> list.add(value)
                }
            }
            1 -> (a as androidx.compose.ui.platform.d2).a = value as Float
            else -> throw UnsupportedOperationException("androidx.compose.material.m $b")
        }
    }
}
