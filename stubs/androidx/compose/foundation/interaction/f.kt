// Stand-in for the minified name androidx.compose.foundation.interaction.f: a source of press and
// focus interactions that a clickable element emits (the served MutableInteractionSource): a_3 the
// interactions as a shared flow, a(interaction, continuation) emits one for a compiled caller.
package androidx.compose.foundation.interaction

import kotlin.coroutines.Continuation
import kotlinx.coroutines.callSuspend
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedRef
import kotlinx.coroutines.flow.i1

class f private constructor(private val flow: MutableSharedFlow<Interaction>) : MutableInteractionSource {
    constructor() : this(MutableSharedFlow(extraBufferCapacity = 16))

    @JvmField
    val a_3: i1<Interaction> = SharedRef(flow)

    override val interactions = flow

    override suspend fun emit(interaction: Interaction) = flow.emit(interaction)

    override fun tryEmit(interaction: Interaction): Boolean = flow.tryEmit(interaction)

    fun a(interaction: Interaction, continuation: Continuation<*>): Any? = callSuspend(continuation) { emit(interaction) }
}
