// Stand-in for the Moloco ad SDK's reasons to fetch a bid token (not served).
package com.moloco.sdk.internal.services.bidtoken

enum class FetchTrigger { INITIAL, REFRESH }
