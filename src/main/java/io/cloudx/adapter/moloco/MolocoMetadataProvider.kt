/*
 * Version strings for this adapter and for the Moloco SDK.
 */
package io.cloudx.adapter.moloco

const val AdapterVersion = "4.9.0.0"

const val MolocoSdkVersion = "4.9.0"
