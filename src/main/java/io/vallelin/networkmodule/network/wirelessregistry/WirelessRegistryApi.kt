package io.vallelin.networkmodule.network.wirelessregistry

/**
 * The wireless registry's API (held by no source file): nothing in the build calls any of
 * its requests, so it declares none.
 */
interface WirelessRegistryApi
