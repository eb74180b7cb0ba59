package com.garlano.android

import java.lang.ref.WeakReference

/** A weak reference to this object (Java callers: `WeakReferenceKt.getWeak(obj)`). */
val <T> T.weak: WeakReference<T>
    get() = WeakReference(this)

fun <T> weak(target: T): WeakReference<T> = WeakReference(target)

@JvmName("weakOf")
fun <T> T.getWeak(): WeakReference<T> = WeakReference(this)

@JvmName("weakOfTarget")
fun <T> getWeak(target: T): WeakReference<T> = WeakReference(target)

/** The referent, or null once it has been collected. */
fun <T> WeakReference<T>.getStrong(): T? = get()
