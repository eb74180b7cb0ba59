/*
 * Exposes the network type and whether the device is connected; either value may be null.
 */
package com.ixdatra

import com.ixdatra.net.NetworkType

interface NetworkInfo2 {
    val networkType: NetworkType?

    val isConnected: Boolean?
}
