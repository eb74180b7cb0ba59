package com.pelmelix.m2sdk.data_collection.network;

/**
 * Enumeration representing the types of cell information to request.
 */
public enum CellInfoRequestType {
    /**
     * Ordinals follow declaration order, so reordering changes any stored or compared ordinal.
     */
    NONE,
    CELL_INFO,
    SIGNAL_STRENGTH
}
