package com.pelmelix.m2sdk.business.models

/**
 * A SIM slot and the subscription in it.
 */
data class SimSlot(val subscriptionId: Int, val slotIndex: Int)
