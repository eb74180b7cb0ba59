// Minified Compose name androidx.compose.foundation.t: a clickable node holding the
// action v a click or key press runs, q the interaction source it reports presses and focus to (if
// any), B the focus interaction it has started and not yet ended (foundation.e), and c0() the node's
// coroutine scope, on the main thread, that those reports run in.
package androidx.compose.foundation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class t(@JvmField var v: () -> Any?) {
    @JvmField var q: androidx.compose.foundation.interaction.f? = null

    @JvmField var B: androidx.compose.foundation.interaction.c? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun c0(): CoroutineScope = scope
}
