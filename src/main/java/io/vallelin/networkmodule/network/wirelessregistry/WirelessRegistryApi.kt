package io.vallelin.networkmodule.network.wirelessregistry

/**
 * The wireless registry's API (absent from the first commit): nothing in the build calls any of
 * its requests, so it declares none.
 */
interface WirelessRegistryApi
