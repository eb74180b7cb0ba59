// Stand-in for the minified name coil.request.o: a successful image result, a the drawable loaded.
package coil.request

import android.graphics.drawable.Drawable

class o(@JvmField val a: Drawable) : i()
