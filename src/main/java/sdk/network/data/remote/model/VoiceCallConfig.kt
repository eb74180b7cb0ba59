package sdk.network.data.remote.model

import androidx.annotation.Keep

/**
 * Voice call behavior configuration.
 */
@Keep
data class VoiceCallConfig(
    val minDurationMs: Long = 0,
    val voiceCallEnabled: Boolean = false
)
