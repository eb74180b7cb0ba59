// Stand-in (adnets part) for the Moloco SDK, not served: a fullscreen ad's show listener (the
// SDK's shown, hidden, failed and clicked calls).
package com.moloco.sdk.publisher

interface AdShowListener : com.moloco.sdk.internal.publisher.c1
