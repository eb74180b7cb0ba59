package com.garlano.mytunerlib.content.text.keys

/** The name a preference file or watched key is stored under: the key itself. */
object KeyResolver {
    @JvmStatic
    fun resolve(key: String): String = key
}
