/*
 * Adapts an h2 function to a LiveData Observer by invoking it with each new value. Equality and
 * hashing go through the wrapped function, so two adapters around equal functions compare equal
 * and hash alike.
 */
package androidx.lifecycle

import androidx.compose.runtime.h2
import kotlin.jvm.internal.FunctionAdapter

class i1(
    function: h2
) : Observer<Any?>, FunctionAdapter {

    @JvmField
    val function = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Only an Observer that is also a FunctionAdapter can be equal; its delegate is compared.
        if(other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = function
}
