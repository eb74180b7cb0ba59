/*
 * Category of an adapter row, chosen by toAdapterRow from adapter flags.
 */
package com.ixdatra

internal enum class AdapterTone {
    ACTIVE,
    DISABLED,
    IDLE,
    PENDING
}
