// Minified name io.ktor.client.plugins.api.f: the scope a client plugin's transform hook runs its
// handler in; the handlers read nothing from it.
package io.ktor.client.plugins.api

class f
