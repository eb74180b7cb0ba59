package io.cloudx.sdk.internal.renderer.mraid

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Gate ensuring `creativeReady` fires only once, after the renderer is prepared and the
 * initial position has been sent.
 */
internal class CreativeReadyGate {

    private var rendererPrepared = false

    private val _creativeReadySent = MutableStateFlow(false)
    val creativeReadySent: StateFlow<Boolean> = _creativeReadySent.asStateFlow()

    /**
     * All three conditions must hold. Once sent, this stays false until reset().
     */
    fun canFire(hasSentInitialPosition: Boolean): Boolean {
        return rendererPrepared && hasSentInitialPosition && !_creativeReadySent.value
    }

    /**
     * canFire() does not mark anything, so callers must call this after firing.
     */
    fun markCreativeReadySent() {
        _creativeReadySent.value = true
    }

    fun markRendererPrepared() {
        rendererPrepared = true
    }

    fun reset() {
        rendererPrepared = false
        // Emits false to creativeReadySent collectors, allowing the gate to fire again.
        _creativeReadySent.value = false
    }
}
