/*
 * Declares one read-only StateFlow property whose element type is left unconstrained.
 */
package io.cloudx.sdk.internal.ads

import kotlinx.coroutines.flow.StateFlow

interface LastErrorEvent {
    val lastErrorEvent: StateFlow<*>
}
