/*
 * Discovers which adapter modules are linked in and collects their metadata. For each AdNetwork
 * entry with an adapter package prefix, it asks AdapterObjectLoader for the
 * "<prefix>MetadataProvider" object. It keeps that object only if it is a
 * CloudXAdapterMetadataProvider, logs its values and copies them into an AdapterMetadata. Callers
 * that use the companion instance share one cached result.
 */
package io.cloudx.sdk.internal.initialization

import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.adapter.CloudXAdapterMetadataProvider
import io.cloudx.sdk.internal.AdNetwork
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.toAdapterPackagePrefix

/**
 * Reflectively discovers statically-linked adapter metadata at runtime.
 *
 * For each [AdNetwork] that has an adapter package prefix, loads:
 *   "<prefix>MetadataProvider"
 * and reads the singleton's `INSTANCE` field as a [CloudXAdapterMetadataProvider].
 *
 * Discovery is performed once and cached.
 */
internal class AdapterMetadataResolver {

    private val logger: CloudXLogger = CXLogger.forComponent("AdapterMetadataResolver")

    /**
     * The lazy delegate is synchronized by default, so discovery runs once per resolver and every
     * later resolve call returns the same list.
     */
    private val cachedMetadata: List<AdapterMetadata> by lazy { discoverMetadata() }

    fun resolve(): List<AdapterMetadata> = cachedMetadata

    private fun discoverMetadata(): List<AdapterMetadata> {
        val result = mutableListOf<AdapterMetadata>()
        // The result keeps the declaration order of AdNetwork entries.
        for (network in AdNetwork.entries) {
            val prefix = network.toAdapterPackagePrefix() ?: continue
            // An absent class and a load failure both give null. No tracker is passed here, so
            // failures are only logged. An object that is not a provider is dropped by the cast.
            val provider = AdapterObjectLoader.load(
                className = "${prefix}MetadataProvider",
                logger = logger,
            ) as? CloudXAdapterMetadataProvider ?: continue
            logger.d(
                "Discovered adapter metadata: network=${network.networkName}, " +
                    "adapterVersion=${provider.adapterVersion}, " +
                    "networkSdkVersion=${provider.networkSdkVersion}, " +
                    "minimumSdkVersion=${provider.minimumSdkVersion}, " +
                    "minimumSdkVersionCode=${provider.minimumSdkVersionCode}, " +
                    "adapterApiVersion=${provider.adapterApiVersion}",
            )
            result.add(
                AdapterMetadata(
                    network = network,
                    adapterVersion = provider.adapterVersion,
                    networkSdkVersion = provider.networkSdkVersion,
                    minimumSdkVersion = provider.minimumSdkVersion,
                    minimumSdkVersionCode = provider.minimumSdkVersionCode,
                    adapterApiVersion = provider.adapterApiVersion,
                ),
            )
        }
        return result
    }

    companion object {
        val instance: AdapterMetadataResolver by lazy { AdapterMetadataResolver() }
    }
}
