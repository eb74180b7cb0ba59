// Minified coil.util.f: e turns a size side into pixels for a scale mode (1 fill, 2 fit); an
// undefined side (-1) gives the bound that leaves the other side deciding.
package coil.util

object f {
    @JvmStatic
    fun e(dimension: Int, scale: Int): Int =
        if (dimension >= 0) dimension else if (scale == 1) Int.MIN_VALUE else Int.MAX_VALUE
}
