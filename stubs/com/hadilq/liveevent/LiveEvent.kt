// Stand-in for com.hadilq.liveevent.LiveEvent, a small library that no registry here serves: a
// live data for one-shot events. Each value set or posted reaches each observer once; an observer
// that comes later, or comes back after a configuration change, does not get it again.
package com.hadilq.liveevent

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

open class LiveEvent<T> : MediatorLiveData<T>() {
    private val wrappers = LinkedHashSet<Once<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = Once(observer)
        wrappers.add(wrapper)
        super.observe(owner, wrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        val wrapper = Once(observer)
        wrappers.add(wrapper)
        super.observeForever(wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val found = wrappers.filter { it === observer || it.observer === observer }
        wrappers.removeAll(found.toSet())
        found.forEach { super.removeObserver(it) }
        if (found.isEmpty()) super.removeObserver(observer)
    }

    override fun setValue(value: T) {
        wrappers.forEach { it.pending = true }
        super.setValue(value)
    }

    private class Once<T>(val observer: Observer<T>) : Observer<T> {
        var pending = false

        override fun onChanged(value: T) {
            if (pending) {
                pending = false
                observer.onChanged(value)
            }
        }
    }
}
