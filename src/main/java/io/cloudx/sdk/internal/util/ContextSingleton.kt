/*
 * Lazily creates one instance per holder from the application context, using double-checked
 * locking; later calls ignore their context argument.
 */
package io.cloudx.sdk.internal.util

import android.content.Context

internal class ContextSingleton<out T : Any>(private val factory: (Context) -> T) {
    @Volatile
    private var instance: T? = null

    operator fun get(context: Context): T {
        return instance ?: synchronized(this) {
            instance ?: factory(context.applicationContext).also { instance = it }
        }
    }
}
