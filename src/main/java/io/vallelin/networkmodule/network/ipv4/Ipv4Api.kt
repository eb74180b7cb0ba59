package io.vallelin.networkmodule.network.ipv4

/**
 * The IPv4 lookup's API that Ipv4Module makes (held by no source file): nothing in the build
 * calls any of its requests, so it declares none.
 */
interface Ipv4Api
