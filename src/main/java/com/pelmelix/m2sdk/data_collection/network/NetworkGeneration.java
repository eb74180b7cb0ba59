package com.pelmelix.m2sdk.data_collection.network;

/**
 * Enumeration representing different network generations.
 *
 * @property TWO_G Represents the 2G network generation.
 * @property THREE_G Represents the 3G network generation.
 * @property FOUR_G Represents the 4G network generation.
 * @property FIVE_G Represents the 5G network generation.
 * @property ERROR Represents an error state.
 */
public enum NetworkGeneration {
    TWO_G, THREE_G, FOUR_G, FIVE_G,
    /**
     * ERROR follows FIVE_G, so ordinal comparisons rank it highest; exclude it before comparing.
     */
    ERROR
}
