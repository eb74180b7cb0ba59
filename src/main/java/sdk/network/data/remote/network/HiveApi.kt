/*
 * Wraps the remote service's registration, measurement upload, configuration and network-info
 * endpoints as single calls on HiveApiClient, each returning a Result instead of throwing.
 * Registration and configuration POST a DTO serialized to JSON, the upload posts raw bytes, and
 * network info is a GET parsed into NetworkInfo.
 */
package sdk.network.data.remote.network

import androidx.annotation.Keep
import sdk.data.DeviceRegistration
import sdk.data.model.network.NetworkInfo
import sdk.network.ConfigUpdated
import sdk.network.NoContent
import sdk.network.data.remote.model.ConfigurationRequestDto
import sdk.network.data.remote.model.RegistrationSuccessDto
import sdk.network.data.remote.model.RemoteConfigurationDto

/**
 * Hive API endpoints for registration and ingestion.
 */
@Keep
object HiveApi {

    fun registerDevice(registration: DeviceRegistration): Result<RegistrationSuccessDto> {
        return HiveApiClient.post("https://api.example/api/v1/registration/timber", 
                                  registration, 
                                  RegistrationSuccessDto::class.java)
    }

    suspend fun uploadEncryptedChunk(chunk: ByteArray): Result<String> {
        return HiveApiClient.postBinary("https://api.example/api/v1/measurement/timber", chunk)
    }

    /**
     * Returns [ConfigUpdated] for HTTP 200 and [NoContent] for HTTP 204.
     */
    fun getConfiguration(
        requestDto: ConfigurationRequestDto
    ): Result<Any> {
        val result=HiveApiClient.postWithStatus("https://api.example/api/v1/configuration/timber", requestDto)
        // mapCatching turns the exceptions thrown below into a failed Result, while failures from
        // the transfer itself pass through untouched.
        return result.mapCatching { raw ->
            when (raw.statusCode) {
                200 -> {
                    // A 200 must carry a body, so a missing one is reported as a failure rather
                    // than as an empty configuration.
                    val body = raw.body ?: throw RuntimeException("HTTP 200 with empty response body for remote config")
                    val config = body.parseTo(RemoteConfigurationDto::class.java)
                    ConfigUpdated(config)
                }
                204 -> NoContent
                else -> throw RuntimeException("Unexpected HTTP ${raw.statusCode} for remote config")
            }
        }
    }

    fun getNetworkInfo(): Result<NetworkInfo> {
        return HiveApiClient.get("https://api.example/api/v1/network-info",
                         NetworkInfo::class.java)
    }

}
