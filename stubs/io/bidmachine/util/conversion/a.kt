// Minified helper io.bidmachine.util.conversion.a (R8 merged): t gives the id a hashed-key
// preference file is keyed with, a SHA-256 of the app's package and the file's namespace; u gives
// a geohash cell and its eight neighbours (null past a pole), the cells a point's lookups search;
// g a decimal digit's value; f checks a radix.
package io.bidmachine.util.conversion

import android.content.Context
import java.security.MessageDigest

object a {
    @JvmStatic
    fun t(context: Context, namespace: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest("${context.packageName}:$namespace".toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }

    /** The decimal digit's value (digitToInt): '0' is 0. */
    @JvmStatic
    fun g(c: Char): Int = c.digitToInt()

    /** The radix a number is parsed in, checked to lie in 2..36. */
    @JvmStatic
    fun f(radix: Int): Int {
        require(radix in Character.MIN_RADIX..Character.MAX_RADIX) { "radix $radix was not in valid range 2..36" }
        return radix
    }

    private const val BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz"

    /** The cell [geoHash] and its eight neighbours at the same precision, row by row from the south-west. */
    @JvmStatic
    fun u(geoHash: String): Array<String?> {
        val lat = doubleArrayOf(-90.0, 90.0)
        val lon = doubleArrayOf(-180.0, 180.0)
        var even = true
        for (c in geoHash) {
            val bits = BASE32.indexOf(c)
            require(bits >= 0) { "not a geohash: $geoHash" }
            for (shift in 4 downTo 0) {
                val range = if (even) lon else lat
                val mid = (range[0] + range[1]) / 2
                if ((bits shr shift) and 1 == 1) range[0] = mid else range[1] = mid
                even = !even
            }
        }
        val height = lat[1] - lat[0]
        val width = lon[1] - lon[0]
        val centerLat = (lat[0] + lat[1]) / 2
        val centerLon = (lon[0] + lon[1]) / 2
        val cells = arrayOfNulls<String>(9)
        var i = 0
        for (dy in -1..1) {
            for (dx in -1..1) {
                val y = centerLat + dy * height
                var x = centerLon + dx * width
                if (x > 180.0) x -= 360.0
                if (x < -180.0) x += 360.0
                cells[i++] = if (y < -90.0 || y > 90.0) null else encode(y, x, geoHash.length)
            }
        }
        return cells
    }

    private fun encode(latitude: Double, longitude: Double, precision: Int): String {
        val lat = doubleArrayOf(-90.0, 90.0)
        val lon = doubleArrayOf(-180.0, 180.0)
        val out = StringBuilder(precision)
        var even = true
        repeat(precision) {
            var bits = 0
            repeat(5) {
                val range = if (even) lon else lat
                val value = if (even) longitude else latitude
                val mid = (range[0] + range[1]) / 2
                bits = bits shl 1
                if (value > mid) { bits = bits or 1; range[0] = mid } else range[1] = mid
                even = !even
            }
            out.append(BASE32[bits])
        }
        return out.toString()
    }
}
