package com.ixdatra.consent.iab.models

/** The IAB TCF v2 purposes the hub requires (RequiredPurposes), by their purpose id. */
enum class TcfPurpose(val id: Int) {
    STORE_INFORMATION(1),
    MARKET_RESEARCH(9),
    DEVELOP_AND_IMPROVE_PRODUCTS(10),
}
