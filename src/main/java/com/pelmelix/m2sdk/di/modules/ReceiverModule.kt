/*
 * Registers the five SDK receiver definitions as singles, so each Koin container builds at most
 * one instance of each receiver type.
 */
package com.pelmelix.m2sdk.di.modules

import org.koin.dsl.module

val ReceiverModule = module {
    single(definition = ZombieReceiverDefinition)
    single(definition = TransmissionReceiverDefinition)
    single(definition = LocationReceiverDefinition)
    single(definition = WifiReceiverDefinition)
    single(definition = OpsReceiverDefinition)
}
