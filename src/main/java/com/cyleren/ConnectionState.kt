package com.cyleren

/** Whether the device is connected over a transport, as the connection check reports it. */
enum class ConnectionState {
    UNKNOWN,
    CONNECTED,
    DISCONNECTED,
}
