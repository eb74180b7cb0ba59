package com.ixdatra.extensions

/** Fails (IllegalArgumentException) when any of [values] is null or empty: ConsentLoader's check of the dialog texts. */
fun requireNoneEmpty(vararg values: String?) {
    require(values.none { it.isNullOrEmpty() }) { "A required value was empty." }
}

/** This string, or IllegalArgumentException when it is null or empty (IabStringListener's read). */
fun String?.requireNotEmpty(): String {
    require(!isNullOrEmpty()) { "A required value was empty." }
    return this!!
}
