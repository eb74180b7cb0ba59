package com.garlano.android.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Runs [block] when the fragment's current view is destroyed. */
fun Fragment.observeOnDestroyView(block: () -> Unit) {
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            block()
        }
    })
}

/** A value that lives as long as the fragment's view: [target] is cleared when the view goes. */
class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    var target: T? = null
        set(value) {
            field = value
            if (value != null) fragment.observeOnDestroyView { field = null }
        }

    fun requireBinding(): T = target ?: throw IllegalStateException("read outside the fragment's view lifecycle")

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        target ?: throw IllegalStateException("${property.name} is read outside the fragment's view lifecycle")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        target = value
    }
}
