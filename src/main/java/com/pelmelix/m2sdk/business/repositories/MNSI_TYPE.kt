/*
 * Two constants, COMPLETE and PRIMARY_CELL, selecting an MNSI type.
 */
package com.pelmelix.m2sdk.business.repositories

enum class MNSI_TYPE {
    COMPLETE, PRIMARY_CELL
}
