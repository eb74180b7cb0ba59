package com.ixdatra.consent.models

/** Where a consent came from: the hub's own dialog (CMP) or the app's IAB TCF string (IAB). */
enum class ConsentSource {
    CMP,
    IAB,
}
