// Minified coil.decode.g (Coil's DecodeResult): the drawable a, and b: whether it was sampled or
// scaled from the source's size.
package coil.decode

import android.graphics.drawable.Drawable

class g(@JvmField val a: Drawable, @JvmField val b: Boolean)
