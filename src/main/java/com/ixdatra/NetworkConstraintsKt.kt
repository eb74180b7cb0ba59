/*
 * Shorthand that makes WorkManager constraints require a connected network.
 */
package com.ixdatra

import androidx.work.Constraints
import androidx.work.NetworkType

fun Constraints.Builder.setConnectedNetwork() = setRequiredNetworkType(NetworkType.CONNECTED)
