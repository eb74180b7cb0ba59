/*
 * Implements several interfaces in one class whose integer field a, set once by a constructor,
 * picks the behaviour of b: variant 4 reads a nested JSON object into an sb, and every other
 * variant returns a plain string. Beyond that it adds window insets to view padding and resolves
 * an IBinder into the hsdp service interface. Its remaining overrides return fixed values such as
 * null, -1 or true. The companion holds independent helpers for clearing a static job, comparing
 * two m2 values, rounding byte counts and serializing a bh to JSON.
 */
package com.google.android.exoplayer2.util

import android.os.IBinder
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebViewClient
import androidx.core.view.a1
import com.ironsource.adqualitysdk.sdk.resolver.hc
import com.ironsource.adqualitysdk.sdk.resolver.sb
import com.ironsource.adqualitysdk.sdk.resolver.tf
import com.ironsource.adqualitysdk.sdk.resolver.uf
import com.ironsource.adqualitysdk.sdk.resolver.vh
import com.ironsource.adqualitysdk.sdk.resolver.wh
import com.cyleren.bh
import com.cyleren.m2
import com.cyleren.z1
import com.cyleren.z3
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class g : com.google.android.material.internal.o, com.google.android.play.core.hsdp.service.l, wh,
    vh, tf, z3, z1, com.tappx.a.i2, io.bidmachine.models.e {

    /**
     * Variant selector; only the value 4 changes what b returns, and as a val it cannot change
     * after construction.
     */
    @JvmField
    val a: Int

    constructor(variant: Int) {
        a = variant
    }

    /**
     * Fixes the variant at 16, which b handles like any variant other than 4.
     */
    constructor() {
        a = 16
        SimpleDateFormat("dd-MM-yyyy hh:mm:ss", Locale.US)
    }

    /**
     * The source argument is not read; only the variant 21 is recorded.
     */
    constructor(source: h) {
        a = 21
    }

    override fun J(): Int? {
        return null
    }

    override fun K(): Int {
        return -1
    }

    override fun R(): List<Any?> {
        return emptyList()
    }

    override fun VM(): Int {
        return -1
    }

    override fun a(i: String): Boolean {
        return true
    }

    /**
     * With variant 4 a missing or non-object entry at key becomes an empty JSONObject, so the
     * optBoolean reads fall back to false and a non-null sb is still returned; any other variant
     * returns the string at key, or null when the key is absent.
     */
    override fun b(key: String, json: JSONObject): Any? {
        return when (a) {
            4 -> {
                val value = json.optJSONObject(key) ?: JSONObject()
                val settings = sb()
                settings.a_3 = value.optBoolean(sb.a(9 - TextUtils.indexOf("", '0', 0),
                    intArrayOf(-1436438852, -1312265102, -881837733, 1079953483, 2102186269, -1728714039)).intern())
                settings.b = value.optBoolean(sb.a(8 - android.os.Process.getGidForName(""),
                    intArrayOf(-58539825, 230849272, 493386294, -662414528, 720677497, 1361181918)).intern())
                val tokenKey = intArrayOf(947535170, 1225977692, 1845088629, -1935642160)
                settings.c = hc.a(value.optString(sb.a(6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), tokenKey)
                    .intern()))
                settings
            }
            else -> json.optString(key, null)
        }
    }

    override fun c(): Int? {
        return -1
    }

    override fun d(): Int? {
        return null
    }

    override fun e(i: Int): String? {
        return null
    }

    override fun f(i: Int): String? {
        return null
    }

    override fun g(i: Int): String? {
        return null
    }

    override fun h(): String? {
        return null
    }

    /**
     * Start padding grows by the right inset under RTL and by the left inset otherwise, end
     * padding grows by the opposite side, bottom grows by windowInsets.a(), and top is left as
     * given. Example: LTR, left 10, right 20, stored start 4 and end 6 give start 14 and end 26.
     * The fields are increased in place, so reusing one padding object across calls adds the
     * insets again.
     */
    override fun i(
        view: View,
        windowInsets: androidx.core.view.i2,
        initialInsetPadding: androidx.media3.exoplayer.upstream.l
    ): androidx.core.view.i2 {
        val initialPadding      = initialInsetPadding
        initialPadding.e        += windowInsets.a()
        a1.a
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL, which swaps the side whose inset feeds
        // start and end.
        val isRtl = view.layoutDirection == 1
        val leftInset: Int      = windowInsets.b()
        val rightInset: Int     = windowInsets.c()
        if (isRtl) {
            initialPadding.b = initialPadding.b + rightInset
        } else {
            initialPadding.b = initialPadding.b + leftInset
        }
        val leftPadding: Int    = initialPadding.b
        if (isRtl) {
            initialPadding.d = initialPadding.d + leftInset
        } else {
            initialPadding.d = initialPadding.d + rightInset
        }
        val rightPadding: Int    = initialPadding.d
        val topPadding: Int     = initialPadding.c
        val bottomPadding: Int = initialPadding.e
        // Relative padding takes start, top, end, bottom, so fields b, c, d and e fill those slots
        // in that order.
        view.setPaddingRelative(leftPadding, topPadding, rightPadding, bottomPadding)

        return windowInsets
    }

    override fun j(i: Int): Boolean? {
        return null
    }

    override fun k(i: Int): Boolean? {
        return null
    }

    override fun l(): Int {
        return -1
    }

    /**
     * The element is read with optString, so an index out of range does not throw.
     */
    override fun m(array: JSONArray, index: Int): Any? {
        return hc.a(array.optString(index))
    }

    override fun n(i: Int): Boolean? {
        return null
    }

    override fun o(i: Int): Int? {
        return null
    }

    /**
     * Compares the class object exactly, so a subclass of WebViewClient gives false.
     */
    override fun p(item: uf): Boolean {
        return WebViewClient::class.java == item.n0().type
    }

    override fun q(i: Int): Boolean? {
        return null
    }

    override fun r(i: Int): Int? {
        return null
    }

    override fun s(i: Int): Int? {
        return null
    }

    override fun t(i: Int): Boolean? {
        return null
    }

    override fun u(): Int {
        return -1
    }

    override fun v(): Int {
        return -1
    }

    override fun w(i: Int): Boolean? {
        return null
    }

    override fun x(i: Int): String? {
        return null
    }

    override fun a(result: Any?) {
    }

    /**
     * A null binder gives null; a local object of type f found by queryLocalInterface in the same
     * process is returned as is; otherwise a new d is built over the binder with the same
     * descriptor string.
     */
    override fun h(binder: IBinder?): Any? {
        com.google.android.play.core.hsdp.protocol.e.a
        if (binder == null) {
            return null
        }
        val local = binder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHsdpService")
        if (local is com.google.android.play.core.hsdp.protocol.f) {
            return local
        }
        return com.google.android.play.core.hsdp.protocol.d(binder,
            "com.google.android.play.core.hsdp.protocol.IHsdpService")
    }

    override fun h(i: Int): Int? {
        return null
    }

    companion object {
        /**
         * Only an active k gets d(null) and has the static field cleared; a non-null but inactive
         * k is left in place.
         */
        @JvmStatic
        fun B() {
            val job = VastActivity.k
            if (job != null && job.isActive) {
                VastActivity.k?.d(null)
                VastActivity.k = null
            }
        }

        /**
         * Returns true when there is no previous value or the b_3 type changed. For type 0 it
         * compares i, c, f, k and l, and compares m only when hasNrAccess is true; for type 1 it
         * compares only g; any other type reports no change. Example: two type 0 values differing
         * only in m give false when hasNrAccess is false.
         */
        @JvmStatic
        fun A(old: m2?, current: m2, hasNrAccess: Boolean): Boolean {
            val newType = current.b_3
            Objects.toString(old)
            current.toString()
            if (old == null || old.b_3 != newType) {
                return true
            }
            when (newType) {
                0 -> {
                    return old.i != current.i ||
                        old.c != current.c ||
                        (hasNrAccess && old.m != current.m) ||
                        old.f != current.f ||
                        old.k != current.k ||
                        old.l != current.l
                }
                1 -> {
                    return old.g != current.g
                }
            }
            return false
        }

        /**
         * Null, zero and negative counts give null. Adding half the step before integer division
         * rounds halves up: 150,000,000 becomes 104,857,600, 52,428,800 becomes 104,857,600, and
         * anything below 52,428,800 becomes 0.
         */
        @JvmStatic
        fun y(bytes: Long?): Long? {
            if (bytes == null || bytes <= 0L) {
                return null
            }
            // Rounds to the nearest multiple of 100 MiB
            return try {
                (bytes + 52428800L) / 104857600L * 104857600L
            } catch (e: Exception) {
                bytes
            }
        }

        /**
         * Writes the three bh fields under kilobytes, days and app_status_mode; a JSONException on
         * any put drops the partial object and yields an empty one.
         */
        @JvmStatic
        fun z(config: bh): JSONObject = try {
            val obj = JSONObject()
            obj.put("kilobytes", config.a)
            obj.put("days", config.b)
            obj.put("app_status_mode", config.c.d())
            obj
        } catch (e: JSONException) {
            JSONObject()
        }
    }
}
