/*
 * Groups stateless helpers for common tasks. They cover package and WebView presence checks, a
 * store URL, Base64 checking and encoding, a standard deviation, dotted version comparison, and
 * loading a class without initializing it.
 */
package p.haeg.ads

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Base64
import android.webkit.CookieManager
import kotlin.math.min
import kotlin.math.sqrt

object AndroidUtils {

    /**
     * Any lookup failure, such as a package that is not installed, yields false, and so does a
     * null applicationInfo through the == true check. API 33 and later use the PackageInfoFlags
     * overload.
     */
    fun isPackageEnabled(context: Context, packageName: String): Boolean = runCatching {
        when {
            // Android 13
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                context.packageManager.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0L)
                )
            }
            else -> {
                context.packageManager.getPackageInfo(
                    packageName,
                    0
                )
            }
        }.applicationInfo?.enabled
    }.getOrDefault(false) == true


    /**
     * A null id is interpolated as the text null.
     */
    fun buildPlayStoreUrl(applicationId: String?): String {
        return "https://play.google.com/store/apps/details?id=$applicationId"
    }


    /**
     * Length must be a multiple of four, and padding may only close the string as one or two
     * equals signs. For example, "abcd" passes, while "ab=d" fails the pattern and "abc" fails the
     * length check.
     */
    fun isBase64(data: String?): Boolean {
        return data != null && data.length % 4 == 0 &&
                "^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$".toRegex()
                    .matches(data)
    }

    /**
     * Encodes the UTF-8 bytes. With Base64.DEFAULT, long output is wrapped and the result ends
     * with a newline.
     */
    fun toBase64(input: String?): String? {
        return if (input != null) {
            val inputBytes = input.toByteArray()
            Base64.encodeToString(inputBytes, Base64.DEFAULT)
        } else {
            null
        }
    }

    /**
     * When neither WebView package is enabled, a CookieManager.getInstance call that succeeds
     * still counts as a usable WebView.
     */
    fun isWebViewAvailable(context: Context): Boolean {
        return isPackageEnabled(context, "com.google.android.webview") ||
                isPackageEnabled(context, "com.android.webview") ||
                kotlin.runCatching { CookieManager.getInstance() }.isSuccess
    }

    /**
     * Returns the population standard deviation, truncated to a Long. For 2, 4, 4, 4, 5, 5, 7, 9
     * the mean is 5, the variance 32/8 = 4, and the result 2. Empty input gives 0.
     */
    fun standardDeviation(listOfNumbers: List<Long>): Long {
        if (listOfNumbers.isEmpty()) return 0L

        val mean: Double = listOfNumbers.sumOf { it }.toDouble() / listOfNumbers.size

        val lambda: (next: Long) -> Double =
            { next: Long -> (next - mean) * (next - mean) }
        val variance = listOfNumbers.map(lambda).average()

        return sqrt(variance).toLong()
    }

    /**
     * Compares the parts numerically, so 1.10 ranks above 1.9. When the shared parts match, the
     * longer version wins, so 1.2.0 beats 1.2. A non-numeric part throws NumberFormatException.
     */
    fun compareVersions(firstVersion: String, secondVersion: String): Int {
        if (firstVersion == secondVersion) return 0

        val firstVersionParts = firstVersion.split(".")
        val secondVersionParts = secondVersion.split(".")

        val minLength = min(firstVersionParts.size, secondVersionParts.size)
        for (i in 0 until minLength) {
            val firstPart = firstVersionParts[i].toInt()
            val secondPart = secondVersionParts[i].toInt()

            if (firstPart > secondPart) return 1
            if (firstPart < secondPart) return -1
        }

        return when {
            firstVersionParts.size > secondVersionParts.size -> 1
            firstVersionParts.size < secondVersionParts.size -> -1
            else -> 0
        }
    }

    /**
     * Static initializers do not run, and this class's loader is used; a missing class throws
     * ClassNotFoundException.
     */
    fun loadClass(className: String): Class<*> {
        return Class.forName(
            className,
            false,
            AndroidUtils::class.java.classLoader
        )
    }
}
