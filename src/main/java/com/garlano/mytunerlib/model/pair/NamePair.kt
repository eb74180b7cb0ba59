/*
 * Holds two strings compared by value: two pairs are equal only when both strings match, and the
 * hash is 31 times the hash of first plus the hash of second.
 */
package com.garlano.mytunerlib.model.pair

class NamePair(val first: String, val second: String) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NamePair) return false

		if (first != other.first) return false
		if (second != other.second) return false

		return true
	}

	override fun hashCode(): Int {
		var result = first.hashCode()
		result = 31 * result + second.hashCode()
		return result
	}
}
