/*
 * Wraps a single URL string so it compares and hashes by that string alone, letting equal URLs
 * match as equal keys.
 */
package com.garlano.mytuner.dataprovider.db.objects

class UrlWrapper(val url: String){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlWrapper) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "URLWrapper(singleURL=$url)"
    }


}
