package io.cloudx.sdk

/**
 * Something that holds resources until [destroy] is called.
 */
interface CloudXDestroyable {
    fun destroy()
}
