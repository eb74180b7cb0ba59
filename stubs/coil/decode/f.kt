// Minified coil.decode.f (Coil's BitmapFactoryDecoder): the source a_3 to decode and the options b
// (context a, bitmap config b, target size c, scale mode d (1 fill, 2 fit), e: no upscaling,
// f_3: RGB_565 allowed, g: premultiplied). androidx.activity.compose.a (22) decodes it.
package coil.decode

import android.content.Context
import android.graphics.Bitmap
import okio.BufferedSource

class f(@JvmField val a_3: Source, @JvmField val b: Options) {
    interface Source {
        /** The encoded bytes. */
        fun k(): BufferedSource

        /** Where the bytes come from (a p_2 for a resource), or null. */
        fun h(): Any?
    }

    class Options(
        @JvmField val a: Context,
        @JvmField val b: Bitmap.Config?,
        @JvmField val c: coil.size.g,
        @JvmField val d: Int,
        @JvmField val e: Boolean,
        @JvmField val f_3: Boolean,
        @JvmField val g: Boolean,
    )
}
