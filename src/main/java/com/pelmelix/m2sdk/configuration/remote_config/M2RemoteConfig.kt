/*
 * Top-level configuration made of seven nullable sections, from ingestion and access to
 * wifiConfig, none with a default.
 */
package com.pelmelix.m2sdk.configuration.remote_config

data class M2RemoteConfig(
    val ingestion: M2IngestionConfig?,
    val access: M2DataAccess?,
    val speed_test: SpeedTestConfiguration?,
    val location: LocationConfiguration?,
    val mnsi: MNSIConfiguration?,
    val config: M2GeneralConfig?,
    val wifiConfig: WifiConfiguration?
)
