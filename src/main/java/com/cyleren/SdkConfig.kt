package com.cyleren

/**
 * The SDK config as the server sends it: its time and ids, the [settings] and the [testConfig].
 */
data class SdkConfig(
    val lastModifiedAt: String,
    val metaId: Int,
    val configId: Int,
    val configHash: String,
    val cohortId: String,
    val settings: Settings,
    val testConfig: TestConfig,
) {
    /** The settings part: where locations come from, and the SDK's switches. */
    data class Settings(
        val locationOptions: List<String> = emptyList(),
        val options: Options = Options(),
    )

    /**
     * exceptionHandlerMode 2 puts the SDK's crash handler on its threads; the contribution and the
     * service state collection are on or off.
     */
    data class Options(
        val exceptionHandlerMode: Int = 0,
        val contributionEnabled: Boolean = false,
        val serviceStateEnabled: Boolean = false,
    )
}
