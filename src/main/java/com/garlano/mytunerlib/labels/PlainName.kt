package com.garlano.mytunerlib.labels

import com.garlano.mytunerlib.bluetooth.LazyProvider

/**
 * A [NamedItem] with a [name] and a shared, lazily computed title.
 */
data class PlainName(val name: String) : NamedItem() {
    override fun getTitle(): String = lazyLabel.value as String

    override fun getSubtitle(): String = name

    companion object {
        private val lazyLabel = lazy(LazyProvider.OS_PUSH_TOKEN)
    }
}
