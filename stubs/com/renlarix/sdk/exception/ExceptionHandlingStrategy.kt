// Stand-in for the RenlaRix SDK's exception strategies, held by no source file:
// Ignore runs an operation and drops what it throws.
package com.renlarix.sdk.exception

sealed interface ExceptionHandlingStrategy {
    fun tryOperation(operation: () -> Unit)

    object Ignore : ExceptionHandlingStrategy {
        override fun tryOperation(operation: () -> Unit) {
            try {
                operation()
            } catch (e: Exception) {
            }
        }
    }
}
