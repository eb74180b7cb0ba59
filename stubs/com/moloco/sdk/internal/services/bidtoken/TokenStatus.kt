// Stand-in for the Moloco ad SDK's bid token states (not served): none or an
// expired one needs a refresh, one near its expiry is served while it refreshes.
package com.moloco.sdk.internal.services.bidtoken

enum class TokenStatus { NEEDS_REFRESH, EXPIRING, NO_REFRESH_NEEDED }
