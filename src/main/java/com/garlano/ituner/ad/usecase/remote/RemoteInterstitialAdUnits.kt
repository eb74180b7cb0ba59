package com.garlano.ituner.ad.usecase.remote

import java.util.ArrayList

data class RemoteInterstitialAdUnits(
        val defaultNetworksOrder: ArrayList<String>,
        val configurations: List<com.garlano.coreprovider.ads.domain.InterstitialAdsConfiguration>
) {
    // The units are always enabled; the flag still takes part in the hash and the text form.
    override fun hashCode(): Int {
        // Each list's hash is folded in with the usual multiplier 31, so equal lists in equal
        // order give equal hashes.
        var result = true.hashCode()
        result = result * 31 + defaultNetworksOrder.hashCode()
        result = result * 31 + configurations.hashCode()
        return result
    }

    override fun toString(): String {
        return "RemoteInterstitialAdUnits(enabled=true, defaultNetworksOrder=$defaultNetworksOrder, configurations=$configurations)"
    }

    companion object {
    }
}
