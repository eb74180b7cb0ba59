// Minified ExoPlayer name com.google.android.exoplayer2.extractor.ts.x (the transport stream
// extractor's state that the PAT reader fills): f the readers by PID, l the count of program map
// readers added, a_3 the mode (2: single PMT, where PID 0 stays).
package com.google.android.exoplayer2.extractor.ts

import android.util.SparseArray

class x(@JvmField var a_3: Int) {
    @JvmField
    val f = SparseArray<Any?>()

    @JvmField
    var l = 0
}
