package io.vallelin.networkmodule.network.wirelessregistry

/**
 * The wireless registry's repository that its factory makes (held by no source file,
 * written from WirelessRegistryRepository_Factory): nothing in the build asks anything of it, so it
 * holds only its API.
 */
class WirelessRegistryRepository(val wirelessRegistryApi: WirelessRegistryApi)
