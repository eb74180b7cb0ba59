/*
 * Gathers stateless Android helpers, exposed to Java through static fields and methods, for pixel
 * math, color blending, byte signature checks, preferences, URL opening and JSON conversion.
 * Preference readers swallow errors and fall back to null or a default, while URL helpers wrap
 * their work in runCatching. openUrl relies on setPlayStoreComponent to pick a target activity.
 * findActivity and invokeDeclaredMethod recurse, through wrapper contexts and superclasses
 * respectively.
 */
package io.bidmachine.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.core.content.edit
import io.bidmachine.util.conversion.ValueConverter
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.net.URLDecoder
import java.util.Locale
import kotlin.math.roundToInt

internal object CommonUtils {

    @JvmField
    var weakRef: WeakReference<*>? = null

    @JvmField
    val stringConverter = ValueConverter(2)

    @JvmField
    val intConverter = ValueConverter(3)

    @JvmField
    val longConverter = ValueConverter(4)

    @JvmField
    val booleanConverter = ValueConverter(1)

    /**
     * Compares each expected value with the byte at offset plus index, read as unsigned, so a byte
     * stored as -56 matches 200.
     */
    private fun IntArray.hasMagic(offset: Int = 0, data: ByteArray): Boolean {
        // Checking the length first keeps the loop from indexing past the end of data; data that
        // is too short simply fails to match.
        if (data.size < offset + size) {
            return false
        }
        for (i in indices) {
            if ((data[offset + i].toInt() and 0xFF) != this[i]) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun getTelephonyManager(context: Context): TelephonyManager? = runCatching {
        context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }.getOrNull()

    @JvmStatic
    fun getDisplayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        // Zero returns early without reading display metrics.
        if (dp == 0f) {
            return 0
        }
        // toInt truncates rather than rounds: 1.5 dp at density 2.625 gives 3.9375 px, returned as
        // 3.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            getDisplayMetrics(context)
        ).toInt()
    }

    @JvmStatic
    fun lerpFloat(a: Float, b: Float, t: Float): Float {
        // t is not clamped, so values outside 0..1 extrapolate beyond a and b.
        return a + (b - a) * t
    }

    @JvmStatic
    fun normalizeChannel(color: Int): Float {
        // Maps a 0..255 channel to 0..1, so 128 becomes about 0.502; out-of-range input is
        // clamped.
        return color.toFloat().div(255f).coerceIn(0f, 1f)
    }

    @JvmStatic
    fun blendColor(blendAlpha: Boolean, source: Int, ratio: Float, target: Int): Int {
        // Each channel is interpolated separately in the 0..1 range; ratio 0 yields the source, 1
        // the target, and red 0 to 255 at 0.5 gives 0.5.
        val red = lerpFloat(normalizeChannel(Color.red(source)), normalizeChannel(Color.red(target)), ratio)
        val green = lerpFloat(normalizeChannel(Color.green(source)), normalizeChannel(Color.green(target)), ratio)
        val blue = lerpFloat(normalizeChannel(Color.blue(source)), normalizeChannel(Color.blue(target)), ratio)
        // When blendAlpha is false, alpha stays null and Color.rgb produces a fully opaque result,
        // ignoring both alphas.
        val alpha = if (blendAlpha) {
            lerpFloat(normalizeChannel(Color.alpha(source)), normalizeChannel(Color.alpha(target)), ratio)
        } else {
            null
        }
        if (alpha != null) {
            return Color.argb(alpha, red, green, blue)
        }
        return Color.rgb(red, green, blue)
    }

    @JvmStatic
    fun hasMagicAtOffset8(data: ByteArray, vararg magic: Int): Boolean = magic.hasMagic(8, data)

    @JvmStatic
    fun hasMagic(data: ByteArray, vararg magic: Int): Boolean = magic.hasMagic(0, data)

    @JvmStatic
    fun putLongPref(prefs: SharedPreferences, key: String, value: Long?) {
        // value must be non-null: null throws inside the edit block, before apply runs.
        prefs.edit {
            putLong(key, value!!)
        }
    }

    @JvmStatic
    fun putStringPref(prefs: SharedPreferences, key: String, value: String?) {
        // Null means delete, so a cleared value leaves no stale entry behind.
        if (value == null) {
            removePref(prefs, key)
            return
        }

        prefs.edit {
            putString(key, value)
        }
    }

    @JvmStatic
    fun getStringSafe(prefs: SharedPreferences, key: String): String? = try {
        // An absent key yields null without a read; the catch also turns a key stored under
        // another type, which makes getString throw, into null.
        if (prefs.contains(key)) prefs.getString(key, null) else null
    } catch (e: Throwable) {
        null
    }

    @JvmStatic
    fun removePref(prefs: SharedPreferences, key: String) {
        prefs.edit { remove(key) }
    }

    @JvmStatic
    fun getLongSafe(prefs: SharedPreferences, key: String, defaultValue: Long): Long = try {
        // Returns defaultValue both for an absent key and for a key holding a non-long value.
        if (prefs.contains(key)) prefs.getLong(key, defaultValue) else defaultValue
    } catch (e: Throwable) {
        defaultValue
    }

    @JvmStatic
    fun isHttpUrl(value: String): Boolean {
        return value.startsWith("http://") || value.startsWith("https://")
    }

    @JvmStatic
    fun findActivity(base: ContextWrapper, depth: Int): Activity? {
        // Stops after ten levels of wrapper nesting, so a cyclic or very deep chain ends with
        // null.
        if (depth >= 10) {
            return null
        }

        // Only the wrapped base context is tested; base itself is never returned even if it is an
        // Activity.
        return when (val baseContext = base.baseContext) {
            is Activity -> baseContext
            is ContextWrapper -> findActivity(baseContext, depth + 1)
            else -> null
        }
    }

    // Looks the method up on the given class and then on its superclasses.
    @JvmStatic
    fun invokeDeclaredMethod(
        type: Class<*>,
        name: String,
        parameterTypes: Array<Class<*>>,
        args: Array<Any?>,
        packageManager: PackageManager
    ): Any? = try {
        // getDeclaredMethod sees only methods declared on this exact class, including private
        // ones; inherited ones are reached via the catch below.
        val method: Method = type.getDeclaredMethod(name, *parameterTypes)
        method.isAccessible = true
        method.invoke(packageManager, *args)
    } catch (e: Throwable) {
        // Any failure, including an exception thrown by the invoked method itself, retries on the
        // superclass; once the superclass is null the result is null.
        type.superclass?.let { invokeDeclaredMethod(it, name, parameterTypes, args, packageManager) }
    }

    @JvmStatic
    fun openUrl(context: Context, rawUrl: String?): Boolean = runCatching {
        // Null or empty input fails here and the whole call reports false.
        require(!rawUrl.isNullOrEmpty())

        val uri = Uri.parse(rawUrl)
        var intent = Intent(Intent.ACTION_VIEW, uri).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // If nothing resolves the raw URL, it is percent-decoded ("%3A" becomes ":") and retried;
        // the decoded intent is started even if that lookup also finds nothing.
        if (!setPlayStoreComponent(context, intent)) {
            val decodedUrl = URLDecoder.decode(rawUrl, Charsets.UTF_8.name())
            val decodedUri = Uri.parse(decodedUrl)
            intent = Intent(Intent.ACTION_VIEW, decodedUri).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }.also { setPlayStoreComponent(context, it) }
        }
        // Any exception from startActivity is caught by runCatching and reported as false.
        context.startActivity(intent)
    }.isSuccess

    @JvmStatic
    fun setPlayStoreComponent(context: Context, intent: Intent): Boolean {
        val activities = context.packageManager.queryIntentActivities(intent, 0)
        if (activities.isEmpty()) {
            return false
        }

        var component: ComponentName? = null
        // Prefers the Google Play Store package; otherwise falls back to the first resolved
        // activity.
        val marketActivity = activities.firstOrNull {
            it.activityInfo.packageName == "com.android.vending"
        }
        marketActivity?.let { activity ->
            component = ComponentName(activity.activityInfo.packageName, activity.activityInfo.name)
        }

        if (component == null) {
            val fallback = activities[0]
            component = ComponentName(fallback.activityInfo.packageName, fallback.activityInfo.name)
        }
        component?.let(intent::setComponent)
        // Because activities is non-empty at this point, a component is always set and true is
        // returned.
        return component != null
    }

    @JvmStatic
    fun parseUriOrFallback(raw: String): Uri? = runCatching {
        val uri = Uri.parse(raw)
        // A URI with a scheme, or an absolute path, is accepted as parsed without decoding.
        if (!uri.scheme.isNullOrEmpty() || raw.startsWith("/")) {
            return@runCatching uri
        }

        val decodedUri = runCatching { Uri.parse(MiscUtils.decodeUrl(raw)) }.getOrNull()
        // The decoded form replaces the original only if it gained a scheme or a leading "/";
        // otherwise the first parse is kept.
        if (decodedUri?.scheme.isNullOrEmpty() && !decodedUri?.toString().orEmpty().startsWith("/")) {
            uri
        } else {
            decodedUri
        }
    }.getOrNull()

    @JvmStatic
    fun findByKey(candidates: Array<KeyedItem?>, key: String?): KeyedItem? {
        if (key == null || key.isEmpty()) {
            return null
        }

        // Both sides are lowercased with the default locale before comparing; null entries and
        // entries with null keys never match.
        val targetKey = key.lowercase(Locale.getDefault())

        for (candidate in candidates) {
            val candidateKey = candidate?.getKey()?.lowercase(Locale.getDefault())
            if (candidateKey.equals(targetKey, false)) {
                return candidate
            }
        }

        return null
    }

    @JvmStatic
    fun jsonToMap(json: JSONObject): LinkedHashMap<String, Any> {
        val result = LinkedHashMap<String, Any>()
        // Entries whose unwrapped value is null are dropped; order follows the JSONObject key
        // iterator.
        json.keys().asSequence().forEach { key ->
            val value = MiscUtils.unwrapJson(json.opt(key))
            if (value != null) {
                result.put(key, value)
            }
        }
        return result
    }

    @JvmStatic
    fun mapToJson(value: Map<*, *>): JSONObject {
        return JSONObject().also { json ->
            value.forEach { (key, entryValue) ->
                val keyString = key?.toString()
                // Null or empty keys are skipped, as are entries whose wrapped value is null.
                if (keyString?.isNotEmpty() == true) {
                    val entryJson = MiscUtils.wrapJson(entryValue)
                    if (entryJson != null) {
                        json.put(keyString, entryJson)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun alphaToPercent(alpha: Int?): Float = (alpha!!.toFloat().div(255f) * 100f)
        .roundToInt()
        .div(100f)

    @JvmStatic
    fun toIntegerOrNull(value: Any?): Int? = value?.let { intConverter.convert(it) as Int? }

    @JvmStatic
    fun toLongOrNull(value: Any?): Long? = value?.let { longConverter.convert(it) as Long? }
}
