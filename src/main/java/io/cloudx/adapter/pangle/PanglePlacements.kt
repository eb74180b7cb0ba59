package io.cloudx.adapter.pangle

/**
 * Global cache of Pangle placement IDs.
 */
object PanglePlacements {
    /**
     * Volatile: store() swaps in a whole new map that all threads see.
     */
    @Volatile
    var map: Map<String, String> = emptyMap()
        private set

    fun store(placements: Map<String, String>) {
        map = placements
    }
}
