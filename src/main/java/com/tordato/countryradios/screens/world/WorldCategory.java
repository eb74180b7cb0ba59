/*
 * Kinds of world list rows; UNDEFINED is what a view holder carries before its first bind.
 */
package com.tordato.countryradios.screens.world;

public enum WorldCategory {
    UNDEFINED,
    TOP_BY_GENRE,
    TOP_BY_COUNTRY
}
