/*
 * Wraps a RemoteConfigurationDto as a NetworkBase value that compares by its config.
 */
package sdk.network

import sdk.network.data.remote.model.RemoteConfigurationDto

data class ConfigUpdated(val config: RemoteConfigurationDto) : NetworkBase()
