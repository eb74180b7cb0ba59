// Minified name com.mbridge.msdk.config.dynamic.baseview.a: a click listener that runs the
// function it was built with.
package com.mbridge.msdk.config.dynamic.baseview

import android.view.View

class a(private val onClick: kotlin.jvm.functions.a<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        onClick.invoke()
    }
}
