/*
 * Told whether MibeFen's initialization succeeded or why it failed.
 */
package com.mibefen.sdk.engine.listeners

import com.mibefen.sdk.engine.InitializationFailureReason

interface OnMibeFenInitializationCompleteListener {
    fun onSuccess()

    fun onFailure(reason: InitializationFailureReason)
}
