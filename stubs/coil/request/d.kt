// Stand-in for the minified name coil.request.d: a failed image result, a the error drawable the
// request set (null: none).
package coil.request

import android.graphics.drawable.Drawable

class d(@JvmField val a: Drawable?, @JvmField val b: Throwable?) : i() {
    constructor(a: Drawable?) : this(a, null)
}
