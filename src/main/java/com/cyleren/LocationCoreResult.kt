package com.cyleren

/**
 * Where the device was when a [DeviceConnection] began. The connection only carries it (no caller
 * reads a member of it), so it has none.
 */
class LocationCoreResult
