package com.garlano.ituner.ad.usecase.remote

import java.util.ArrayList

data class RemoteBannerAdUnits(
        val defaultNetworksOrder: ArrayList<String>,
        val configurations: List<com.garlano.coreprovider.ads.domain.BannerAdsConfiguration>
) {
    /**
     * True only when both lists have at least one entry; an empty network order or an empty
     * configuration list gives false.
     */
    fun hasNetworksAndConfigs(): Boolean {
        return defaultNetworksOrder.isNotEmpty() && configurations.isNotEmpty()
    }

    // The units are always enabled; the flag still takes part in the hash and the text form.
    override fun hashCode(): Int {
        var result = true.hashCode()
        result = result * 31 + defaultNetworksOrder.hashCode()
        result = result * 31 + configurations.hashCode()
        return result
    }

    override fun toString(): String {
        return "RemoteBannerAdUnits(enabled=true, defaultNetworksOrder=$defaultNetworksOrder, configurations=$configurations)"
    }

    companion object {
    }
}
