package com.cyleren

/**
 * The cell a [DeviceConnection] was made on. The connection only carries it (no caller reads a
 * member of it), so it has none.
 */
class CellTower
