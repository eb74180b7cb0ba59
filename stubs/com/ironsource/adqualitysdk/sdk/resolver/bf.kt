// Stand-in for the minified name com.ironsource.adqualitysdk.sdk.resolver.bf (the merged helper
// that a layout composable calls): e(composer, value, setter, updaterComposer) applies value to the
// node being composed through setter when it is new or changed (the served Updater.set), and gives
// back the node's updater over updaterComposer for the modifier's materializer (layout.t.i).
package com.ironsource.adqualitysdk.sdk.resolver

import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.o

object bf {
    @JvmStatic
    fun e(composer: o, value: Any?, setter: Function2<Nothing, Nothing, Unit>, updaterComposer: o): Any {
        androidx.compose.runtime.l.x(composer, value, setter)
        return SkippableUpdater<Any?>(updaterComposer.a_composer())
    }
}
