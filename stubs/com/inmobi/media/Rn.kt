// Stand-in for the minified InMobi SDK name com.inmobi.media.Rn (the SDK is not served): what
// Sn.a hands an ad view to; it holds nothing the code reads.
package com.inmobi.media

open class Rn
