package sdk.data.model.mobile

/**
 * The mobile side of a sample: the active data subscription, its SIM card state and how long ago
 * the last signal update came (Long.MAX_VALUE when none came yet).
 */
data class MobileSnapshot(
    val activeSubscriptionId: Int?,
    val simCard: SimCard,
    val cells: List<CellInformation>,
    val latencyToLastSignal: Long,
    val isMetered: Boolean?,
    val isUsingNonTerrestrialNetwork: Boolean?
)
