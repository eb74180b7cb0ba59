/*
 * Either-style result holding a success value or a failure error, with chaining on success.
 */
package com.obrazo.sdk.speedtestvideo

sealed class Result<out E, out T> {

    data class Success<out E, out T>(val value: @UnsafeVariance T) : Result<E, T>()
    data class Failure<out E, out T>(val error: @UnsafeVariance E) : Result<E, T>()

    /**
     * Runs block only for Success and returns this unchanged, so calls can be chained.
     */
    fun onSuccess(block: (T) -> Unit): Result<E, T> {
        when (this) {
            is Success -> block(value)
            is Failure -> {}
        }
        return this
    }

    companion object
}
