/*
 * Wraps one raw string, compared by value as a data class.
 */
package com.garlano.ituner.repositories.hometabs

data class TopStationsType(val rawValue: String) {
    companion object
}
