// Stand-in for the Moloco SDK, not served: a banner's show listener.
package com.moloco.sdk.publisher

interface BannerAdShowListener : AdShowListener
