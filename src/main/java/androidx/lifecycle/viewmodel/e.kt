package androidx.lifecycle.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.p1

public class e(vararg initializers: g) :
    p1 {
    @JvmField
    val a: Array<out g> = initializers

    /**
     * Creates the instance with the first initializer registered for [modelClass].
     *
     * @throws IllegalArgumentException if no initializer is registered for [modelClass]
     */
    override fun b(modelClass: Class<*>, extras: f): ViewModel {
        val kClass = modelClass.kotlin
        // Only an exact class match is used and the first registration wins; a missing initializer
        // or a null result both throw IllegalArgumentException.
        return a.find { it.a == kClass }?.b?.invoke(extras) as ViewModel?
            ?: throw IllegalArgumentException(
                "No initializer set for given class ${kClass.qualifiedName}"
            )
    }
}
