package sdk.network

/**
 * The outcome of a remote configuration request: ConfigUpdated with the new configuration, or
 * NoContent when the server has nothing new (HTTP 204).
 */
sealed class NetworkBase

object NoContent : NetworkBase()
