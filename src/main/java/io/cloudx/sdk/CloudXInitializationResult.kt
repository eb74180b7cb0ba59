package io.cloudx.sdk

/**
 * The CloudX initialization result.
 */
sealed interface CloudXInitializationResult {

    /**
     * Initialization was successful and resulted in the [CloudXSdkConfiguration] instance.
     */
    data class Success(val configuration: CloudXSdkConfiguration) : CloudXInitializationResult

    /**
     * Initialization failed with the specified [CloudXError].
     */
    data class Failure(val error: CloudXError) : CloudXInitializationResult
}
