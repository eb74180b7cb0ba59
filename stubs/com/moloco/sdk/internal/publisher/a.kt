// Stand-in for a minified Moloco SDK class, not served: the show listener that the SDK
// wraps around the publisher's listener.
package com.moloco.sdk.internal.publisher

interface a : c1
