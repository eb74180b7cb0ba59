// Stand-in for the minified InMobi SDK name com.inmobi.media.k (the SDK is not served): the
// configuration q.a is handed; it holds nothing the code reads.
package com.inmobi.media

open class k
