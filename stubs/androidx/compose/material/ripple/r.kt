// Stand-in for the minified name androidx.compose.material.ripple.r: a ripple node as
// foundation.a kind 4 starts it: o the interaction source it follows; ripple.f selector 1 hands it
// each interaction, a(interaction) keeps the presses that are still down (b), the ones it draws.
package androidx.compose.material.ripple

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.mutableStateListOf

class r(@JvmField val o: androidx.compose.foundation.interaction.f) {
    @JvmField
    val b = mutableStateListOf<PressInteraction.Press>()

    fun a(interaction: Interaction) {
        when (interaction) {
            is PressInteraction.Press -> b.add(interaction)
            is PressInteraction.Release -> b.remove(interaction.press)
            is PressInteraction.Cancel -> b.remove(interaction.press)
        }
    }
}
