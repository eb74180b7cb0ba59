package io.vallelin.networkmodule.data

/**
 * Hears each state of a network request: loading, then success or error.
 */
interface NetworkListener<T> {
    fun onUpdate(resource: NetworkResource<T>)
}
