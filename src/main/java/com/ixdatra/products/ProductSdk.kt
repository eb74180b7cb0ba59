package com.ixdatra.products

/**
 * A product SDK that the app carries beside the hub (written from ProductSdkLoader and
 * ProductMapper): the app's manifest names its class, whose INSTANCE reports its name and version.
 */
interface ProductSdk {
    val name: String
    val version: String
}
