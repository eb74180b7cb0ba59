// Stand-in (adnets part) for the InMobi SDK, not served: a native ad; it loads and shows nothing.
package com.inmobi.ads

open class InMobiNative
