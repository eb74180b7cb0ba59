// Stand-in for the InMobi SDK's minified internal com.inmobi.media.bj (not served): the listener a
// custom tab's greatest scroll percentage is reported to.
package com.inmobi.media

import android.os.Bundle

interface bj {
    fun onGreatestScrollPercentageIncreased(scrollPercentage: Int, extras: Bundle)
}
