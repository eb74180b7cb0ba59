// Minified androidx.exifinterface.media.g (ExifInterface), on the framework's ExifInterface: c the
// orientation tag, l the rotation in degrees it gives.
package androidx.exifinterface.media

import android.media.ExifInterface
import java.io.InputStream

class g(stream: InputStream) {
    private val exif = ExifInterface(stream)

    fun c(): Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

    fun l(): Int = when (c()) {
        ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> 90
        ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
        ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> 270
        else -> 0
    }
}
