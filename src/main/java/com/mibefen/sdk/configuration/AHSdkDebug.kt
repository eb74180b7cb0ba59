package com.mibefen.sdk.configuration

/** The publisher's debug settings; with [isBlockAll] every analyzed ad is blocked (to try the block paths). */
class AHSdkDebug(private val debug: Boolean) {
    private var blockAll = false

    fun withBlockAll(blockAll: Boolean): AHSdkDebug {
        this.blockAll = blockAll
        return this
    }

    fun isDebug(): Boolean = debug

    fun isBlockAll(): Boolean = debug && blockAll
}
