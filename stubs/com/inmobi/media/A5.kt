// Stand-in for the minified InMobi SDK name com.inmobi.media.A5 (the SDK is not served): what c.a
// is handed; it holds nothing the code reads.
package com.inmobi.media

open class A5
