package sdk.network.data.remote.model

import androidx.annotation.Keep

/**
 * Data class for registration success response
 */
@Keep
data class RegistrationSuccessDto(
    val success: Boolean = true
)
