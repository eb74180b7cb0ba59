/*
 * Lets a property hold its value only weakly: setValue wraps each assigned value in a new
 * WeakReference, and getValue reads it back.
 */
package com.ixdatra.kotlin

import androidx.annotation.Keep
import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

@Keep
class WeakReferenceDelegate<T> {

    private var reference: WeakReference<T>? = null

    constructor()

    constructor(value: T) { reference = WeakReference(value) }

    /**
     * Returns null when nothing was set yet or when the referent has been garbage collected.
     */
    operator fun getValue(
        thisRef: Any,
        property: KProperty<*>
    ): T? = reference?.get()

    operator fun setValue(
        thisRef: Any,
        property: KProperty<*>,
        value: T
    ) { reference = WeakReference(value) }

}
