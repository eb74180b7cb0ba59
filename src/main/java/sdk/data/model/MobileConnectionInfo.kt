/*
 * Carrier name, MCC, MNC, slot and subscription IDs; isMetered stays null unless given.
 */
package sdk.data.model

data class MobileConnectionInfo(
    val carrierName: String?,
    val mcc: String?,
    val mnc: String?,
    val slotIndex: Int,
    val subscriptionId: Int,
    val isMetered: Boolean? = null
)
