/*
 * Groups the consentable statuses and vendors, serialized under the keys consentables and vendors.
 */
package com.ixdatra

import com.google.gson.annotations.SerializedName
import com.ixdatra.consent.sfbx.models.ConsentableStatus
import com.ixdatra.consent.sfbx.models.Vendor

data class Consents(
    @SerializedName("consentables")
    var consentables: List<ConsentableStatus>,
    @SerializedName("vendors")
    var vendors: List<Vendor>,
)
