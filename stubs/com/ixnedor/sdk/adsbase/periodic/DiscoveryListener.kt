// Stand-in for the Ixnedor SDK, held by no source file: told by DiscoveryReceiver
// when a Bluetooth discovery finished, with the devices it collected.
package com.ixnedor.sdk.adsbase.periodic

import com.ixnedor.sdk.internal.DownloadSession

internal fun interface DiscoveryListener {
    fun onDiscoveryFinished(collector: DownloadSession)
}
