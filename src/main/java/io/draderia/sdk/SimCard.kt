package io.draderia.sdk

/**
 * One active subscription's SIM as the SDK reports it, written from its builder
 * SubscriptionInfoMapper (in its constructor's order); a value the platform does not give is null.
 */
data class SimCard(
    val carrierName: String?,
    val isoCountry: String?,
    val isEmbedded: Boolean?,
    val mcc: String?,
    val mnc: String?,
    val networkCountry: String?,
    val isDefaultData: Boolean,
    val isNetworkRoaming: Boolean?,
    val slotIndex: Int,
    val simState: SimServiceState,
    val subscriptionId: Int,
)
