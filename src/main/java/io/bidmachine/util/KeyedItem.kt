package io.bidmachine.util

/** An item that CommonUtils.findByKey matches by its key. */
interface KeyedItem {
    fun getKey(): String?
}
