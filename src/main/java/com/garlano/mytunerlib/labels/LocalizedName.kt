package com.garlano.mytunerlib.labels

import com.garlano.mytunerlib.bluetooth.LazyProvider

/**
 * A [NamedItem] with a [name], a [plain] flag and a shared, lazily computed title.
 */
data class LocalizedName(val name: String, val plain: Boolean) : NamedItem() {
    override fun getTitle(): String = lazyLabel.value as String

    override fun getSubtitle(): String = name

    companion object {
        private val lazyLabel = lazy(LazyProvider.FAVORITES_EDIT_TYPE_TV)
    }
}
