// Stand-in for the minified name androidx.compose.foundation.f: the background and click modifiers
// (the served BackgroundKt and ClickableKt). Colours come packed in a Long (the Color value).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object f {
    /** Draws the colour behind the content, inside shape. */
    @JvmStatic
    fun c(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** Makes the element clickable: onClick runs on a click while enabled; role is semantics.h. */
    @JvmStatic
    fun d(
        modifier: Modifier,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        role: androidx.compose.ui.semantics.h?,
        onClick: () -> Unit
    ): Modifier = modifier.clickable(interactionSource, indication, enabled, onClickLabel, role?.b(), onClick)
}
