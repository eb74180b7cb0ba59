package com.garlano.mytunerlib.network

/** Where the SDK sends its data: the endpoint and the chosen environment. */
class NetworkConfig(val endpoint: String, val environmentSettings: EnvironmentSettings) {
    class EnvironmentSettings(val environmentId: Int)
}
