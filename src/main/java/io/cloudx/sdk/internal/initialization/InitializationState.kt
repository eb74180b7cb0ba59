/*
 * Models the SDK initialization lifecycle; only Initialized carries the resulting CXSdkContext.
 */
package io.cloudx.sdk.internal.initialization

import io.cloudx.sdk.internal.CXSdkContext

sealed class InitializationState {
    data object Uninitialized : InitializationState()
    data object Initializing : InitializationState()
    data class Initialized(val sdkContext: CXSdkContext) : InitializationState()
}
