/*
 * Version constants for this adapter and the RenlaRix SDK.
 */
package io.cloudx.adapter.renlarix

const val AdapterVersion = "1.11.0.0"

const val RenlaRixSdkVersion = "1.11.0"
