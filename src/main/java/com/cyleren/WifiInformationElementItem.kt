/*
 * Holds one Base64-encoded information element with its id and extension id.
 */
package com.cyleren

data class WifiInformationElementItem(val id: Int, val ext: Int, val encodedBytes: String) {
    /**
     * This constructor takes the encoded text first, which is the order parseInformationElements
     * passes.
     */
    constructor(encodedBytes: String, id: Int, ext: Int) : this(id, ext, encodedBytes)
}
