/*
 * Holds an item's id and name together with its stations count.
 */
package com.tordato.countryradios.screens.common.adapters.simple

data class SimpleItemWithCount(val id: Long, val name: String, val stationsCount: Long)
