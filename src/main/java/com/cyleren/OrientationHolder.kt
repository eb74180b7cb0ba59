package com.cyleren

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds an MRAID ad view's state flow, written from MraidStateEmitter, which emits each new state
 * into it; it starts with no state.
 */
class OrientationHolder {
    val stateFlow: StateFlow<Any?> = MutableStateFlow(null)
}
