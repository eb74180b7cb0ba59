// Stand-in for the Moloco SDK's mediation info (an ad network, not served here): the
// name of the mediation platform that calls the SDK.
package com.moloco.sdk.publisher

data class MediationInfo(val name: String)
