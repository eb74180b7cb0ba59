/*
 * Gson model that holds the vendor list read from the "vendorlist" JSON key.
 */
package com.ixdatra

import com.google.gson.annotations.SerializedName

data class VendorListResponse(
    @SerializedName("vendorlist") val vendorList: VendorList
) {
    override fun toString(): String = "HelloReply(vendorList=$vendorList)"
}
