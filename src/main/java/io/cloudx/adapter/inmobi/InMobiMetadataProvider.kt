package io.cloudx.adapter.inmobi

/**
 * InMobi SDK version constant
 */
const val InMobiSdkVersion = "11.3.0"

/**
 * InMobi Adapter version constant
 */
const val AdapterVersion = "$InMobiSdkVersion.0"
