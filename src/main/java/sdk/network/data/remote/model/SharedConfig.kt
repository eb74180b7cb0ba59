package sdk.network.data.remote.model

import androidx.annotation.Keep

/**
 * Shared configuration data class
 */
@Keep
data class SharedConfig(
    val maxScreenOffAge: Long = 600000L
)
