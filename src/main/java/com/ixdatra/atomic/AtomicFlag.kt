package com.ixdatra.atomic

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A flag that only one caller can set (written from its callers, ProductSdkLoader and
 * PreferencesObserver): [set] answers true to the caller that set it, false while it is set;
 * [require] sets it or throws.
 */
class AtomicFlag {
    private val value = AtomicBoolean(false)

    fun set(): Boolean = value.compareAndSet(false, true)

    fun reset(): Boolean = value.compareAndSet(true, false)

    fun require() {
        check(set()) { "Already set." }
    }
}
