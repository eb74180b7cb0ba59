package com.pelmelix.m2sdk.business.models

/**
 * A SIM subscription: its id and the slot of its SIM (Integer.MAX_VALUE when unknown).
 */
data class SubInfo(val id: Int, val simSlot: Int)
