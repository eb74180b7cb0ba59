package io.cloudx.adapter.unityads

/**
 * Adapter version - major(4).minor(17).patch(0).revision(0)
 * Format: "major.minor.patch.revision"
 */
const val AdapterVersion = "4.17.0.0"

/**
 * Unity Ads SDK version
 * Format: "major.minor.patch"
 */
const val UnityAdsSdkVersion = "4.17.0"
