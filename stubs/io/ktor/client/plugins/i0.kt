// Minified name io.ktor.client.plugins.i0: the retry-on-exception rule of an HTTP client's retry
// settings (k0); a whether a request's timeout counts as a failure to retry.
package io.ktor.client.plugins

class i0(@JvmField val a: Boolean)
