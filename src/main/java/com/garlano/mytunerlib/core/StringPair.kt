/*
 * Immutable pair of two strings with data-class equality and copy.
 */
package com.garlano.mytunerlib.core

data class StringPair(val first: String, val second: String)
