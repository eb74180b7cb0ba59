/*
 * Declares a contract for types that expose one read-only integer probability.
 */
package com.cyleren

interface ViewModelSource {
    val probability: Int
}
