/*
 * Interface for objects that expose an integer id and a version.
 */
package com.ixdatra

internal interface Versioned {
    val id: Int
    val version: Int
}
