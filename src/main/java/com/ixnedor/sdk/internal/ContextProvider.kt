package com.ixnedor.sdk.internal

import android.content.Context

// Written from its caller (no source file holds it): a device fact read through the
// context, as KeyboardInfoProvider extends it: what it fetches (null when nothing is found) and the
// value that stands for none.
internal abstract class ContextProvider<T>(protected val context: Context) {
    abstract fun fetchInfo(): T?

    abstract val emptyValue: T
}
