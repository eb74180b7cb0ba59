package io.vallelin.locs.xdk.initialize

/**
 * Marker class for internal SDK Reflection errors.
 */
class ReflectionException(message: String) : Throwable(message)
