// Stand-in (adnets part) for the InMobi SDK, not served: a loaded ad's meta information.
package com.inmobi.ads

open class AdMetaInfo
