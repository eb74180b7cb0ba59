// Stand-in for the minified InMobi SDK name com.inmobi.media.Yo (the SDK is not served): what
// Zo.a hands an ad view to; it holds nothing the code reads.
package com.inmobi.media

open class Yo
