/*
 * Holds the Vendor list that Gson reads from the "vendors" key.
 */
package com.ixdatra

import com.google.gson.annotations.SerializedName
import com.ixdatra.consent.sfbx.models.Vendor

data class VendorList (
    @SerializedName("vendors") private var vendors: List<Vendor>
)
