/*
 * Wraps a function as a LiveData Observer that hands each value to it and takes equality and hash
 * code from that function, so two wrappers of one callback compare equal.
 */
package com.tordato.countryradios.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataFunctionObserver<T>(val type: Int, val callback: (T?) -> Unit) : Observer<T?>, FunctionAdapter {
    override fun equals(obj: Any?): Boolean {
        // Every type value runs the same check, so type never changes the result.
        return when (type) {
            0, 1, 2, 3, 4, 5, 6, 7 -> {
                // Equal when the other observer wraps the same function
                if (obj is Observer<*> && obj is FunctionAdapter) {
                    // Compares with the other's delegate, so any FunctionAdapter observer wrapping
                    // an equal function matches; anything else gives false.
                    val objCallbackFun = (obj as FunctionAdapter).getFunctionDelegate()
                    return callback == objCallbackFun
                }
                false
            }
            else -> {
                // Default case
                if (obj is Observer<*> && obj is FunctionAdapter) {
                    val objCallbackFun = (obj as FunctionAdapter).getFunctionDelegate()
                    return callback == objCallbackFun
                }
                return false
            }
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return callback
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun onChanged(obj: T?) {
        // Call the original callback with the observed value
        callback(obj)
    }
}
