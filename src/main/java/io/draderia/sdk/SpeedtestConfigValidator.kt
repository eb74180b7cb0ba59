package io.draderia.sdk

/**
 * Validates a [SpeedtestConfig] before it is used.
 */
internal object SpeedtestConfigValidator {

    /**
     * Returns [config] if it is present, enabled and lists at least one server; otherwise null.
     */
    fun validateSpeedtestConfig(config: SpeedtestConfig?): SpeedtestConfig? {
        if (config == null) {
            DraderiaLog.d("SpeedtestConfig: not available")
            return null
        }
        // A null enabled flag counts as disabled; only an explicit true passes.
        if (config.enabled != true) {
            DraderiaLog.d("SpeedtestConfig: not enabled")
            return null
        }
        val servers = config.servers
        // A null or empty server list is rejected, so the engine always has a server to try.
        if (servers.isNullOrEmpty()) {
            DraderiaLog.d("SpeedtestConfig: config missing servers")
            return null
        }
        return config
    }
}
