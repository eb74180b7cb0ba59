/*
 * Holds an operation's outcome as either a Success with a value or a Failure with a CloudXError,
 * with helpers to query, unwrap, chain and branch on it. Failure extends CXResult<Nothing>, so
 * with the covariant out R one Failure fits any CXResult<T>; that is why map and flatMap can
 * return this unchanged.
 */
package io.cloudx.sdk.internal.util

import io.cloudx.sdk.CloudXError

sealed class CXResult<out R> {
    data class Success<R>(val value: R) : CXResult<R>()
    data class Failure(val error: CloudXError) : CXResult<Nothing>()

    fun isSuccess(): Boolean = this is Success

    fun isFailure(): Boolean = this is Failure

    inline fun successOrNull(): R? =
        when (this) {
            is Success -> value
            is Failure -> null
        }

    inline fun failureOrNull(): CloudXError? =
        when (this) {
            is Success -> null
            is Failure -> error
        }

    /**
     * Throws IllegalStateException on Failure, so call it only where success is already
     * established, for example after isSuccess().
     */
    fun requireSuccess(): R =
        when (this) {
            is Success -> value
            is Failure -> throw IllegalStateException("Expected Success but was Failure: $error")
        }

    fun requireFailure(): CloudXError =
        when (this) {
            is Success -> throw IllegalStateException("Expected Failure but was Success: $value")
            is Failure -> error
        }

    /**
     * Runs action only for Success and returns the same instance, so onSuccess and onFailure calls
     * can be chained.
     */
    inline fun onSuccess(action: (value: R) -> Unit): CXResult<R> {
        if (this is Success) action(value)
        return this
    }

    inline fun onFailure(action: (error: CloudXError) -> Unit): CXResult<R> {
        if (this is Failure) action(error)
        return this
    }

    inline fun <T> map(transform: (R) -> T): CXResult<T> =
        when (this) {
            is Success -> Success(transform(value))
            is Failure -> this
        }

    /**
     * Unlike map, transform returns a CXResult itself, so a Failure it produces is returned as is
     * rather than nested inside a Success.
     */
    inline fun <T> flatMap(transform: (R) -> CXResult<T>): CXResult<T> =
        when (this) {
            is Success -> transform(value)
            is Failure -> this
        }

    /**
     * Exactly one of the two callbacks runs, chosen by the subtype.
     */
    inline fun handle(onSuccess: (R) -> Unit, onFailure: (CloudXError) -> Unit) =
        when (this) {
            is Success -> onSuccess(value)
            is Failure -> onFailure(error)
        }
}
