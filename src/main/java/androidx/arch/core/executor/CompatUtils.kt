/*
 * Gathers thin wrappers around Android platform calls, many of which use APIs added in API level
 * 28, plus helpers that resolve the current process name, read carrier, SIM and cell data from
 * telephony services, and post work to the main thread. Most wrappers pass their argument straight
 * to the platform with no version check, so callers must check the API level first. The only
 * shared state is cachedProcessName, which getProcessName fills lazily and reuses. The
 * subscription and cell helpers return null rather than throwing when a permission is missing.
 */
package androidx.arch.core.executor

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.icu.text.DecimalFormatSymbols
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.CellIdentityLte
import android.telephony.CellInfoLte
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.text.PrecomputedText
import android.view.DisplayCutout
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewStructure
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.d
import androidx.fragment.app.Fragment

import com.garlano.android.AppEventTask
import com.tordato.countryradios.CountryRadiosApplication

import java.lang.reflect.InvocationTargetException
import java.util.concurrent.Executor

object CompatUtils {
    /**
     * Cache for getProcessName, stored with any ':' left in place because the replacement is
     * applied on every read. It is looked up again whenever it is null or empty, and as a public
     * var any caller can overwrite it.
     */
    var cachedProcessName: String? = null

    fun resetViewPivot(view: View) {
        view.resetPivot()
    }

    fun applyFirstBaselineToTopHeight(height: Int, textView: TextView) {
        textView.setFirstBaselineToTopHeight(height)
    }

    fun setStructureMaxTextLength(structure: ViewStructure, maxTextLength: Int) {
        structure.setMaxTextLength(maxTextLength)
    }

    fun setAmbientShadowColor(color: Int, view: View) {
        view.outlineAmbientShadowColor = color
    }

    fun setSpotShadowColor(color: Int, view: View) {
        view.outlineSpotShadowColor = color
    }

    fun shouldShowMenuShortcuts(viewConfig: ViewConfiguration): Boolean {
        return viewConfig.shouldShowMenuShortcutsWhenKeyboardPresent()
    }

    /**
     * Returns without posting when the fragment has no context or the string is empty or only
     * whitespace. Otherwise an AppEventTask built from the context, the string and 0 runs later on
     * the main looper, even when this is called from the main thread.
     */
    fun postNonBlankOnMainThread(fragment: Fragment, str: String) {
        val context = fragment.context ?: return
        if (!str.isBlank()) {
            Handler(Looper.getMainLooper()).post(
                AppEventTask(
                    context,
                    str,
                    0,
                ),
            )
        }
    }

    /**
     * Context.mainExecutor exists only from API 28, so older devices hand a main-looper Handler
     * and the argument 4 to d instead.
     */
    fun createMainExecutor(context: Context): Executor {
        return if (Build.VERSION.SDK_INT >= 28) {
            context.mainExecutor
        } else {
            d(Handler(Looper.getMainLooper()), 4)
        }
    }

    // Resolves the process name once, falling back to ActivityThread via reflection;
    // ':' in the name is replaced by '_'.
    fun getProcessName(): String? {
        // A failed lookup leaves the cache null or empty, so it is tried again on the next call.
        if (cachedProcessName.isNullOrEmpty()) {
            cachedProcessName = if (Build.VERSION.SDK_INT >= 28) {
                // runCatching turns any exception into null, which sends control on to the
                // reflection path below.
                runCatching { Application.getProcessName() }.getOrNull()
            } else {
                null
            }
            // Runs below API 28 and also when the API 28 call gave nothing.
            if (cachedProcessName.isNullOrEmpty()) {
                cachedProcessName = runCatching {
                    // Loads ActivityThread without initializing it and calls its static
                    // currentProcessName. An exception or a non-String result leaves the cache
                    // null.
                    Class.forName(
                        "android.app.ActivityThread",
                        false,
                        Application::class.java.classLoader,
                    )
                        .getDeclaredMethod("currentProcessName")
                        .apply { isAccessible = true }
                        .invoke(null) as? String
                }.getOrNull()
            }
        }

        // For example, "com.example:remote" is returned as "com.example_remote". Every colon is
        // replaced, and null stays null.
        return cachedProcessName?.let { key ->
            if (key.contains(":"))
                key.replace(":", "_")
            else
                key
        }
    }

    /**
     * Unlike createMainExecutor, this has no version check.
     */
    fun getMainExecutor(context: Context): Executor {
        return context.mainExecutor
    }

    // Network operator digits after the first three
    fun getMobileNetworkCode(context: Context): String {
        return run {
            // A null service and a null operator both fall through to the empty-string branch.
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            telephonyManager?.networkOperator
        }.let { networkOperator ->
            if (!networkOperator.isNullOrEmpty()) {
                // A non-empty operator is taken to have at least three characters, e.g. "310260"
                // gives "260" here and "310" from getMobileCountryCode. A three-character operator
                // yields "" here, the same as a missing one.
                networkOperator.substring(3)
            } else {
                ""
            }
        }
    }

    // First three digits of the network operator
    fun getMobileCountryCode(context: Context): String {
        // Null or empty gives "". Otherwise it keeps characters 0 to 2 of the string that
        // getMobileNetworkCode cuts after.
        return context.run {
            (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.networkOperator
        }.let { if (!it.isNullOrEmpty()) it.substring(0, 3) else "" }
    }

    /**
     * On API 28 and later, longVersionCode combines versionCodeMajor with versionCode, so it can
     * exceed the Int range.
     */
    fun getLongVersionCode(packageInfo: PackageInfo): Long {
        return packageInfo.longVersionCode
    }

    fun getWebViewClassLoader(): ClassLoader {
        return WebView.getWebViewClassLoader()
    }

    fun getDigitStrings(decimalFormatSymbols: DecimalFormatSymbols): Array<String> {
        return decimalFormatSymbols.digitStrings
    }

    /**
     * Messages from a createAsync handler are asynchronous, so synchronization barriers do not
     * hold them back. newAsyncHandler below does the same.
     */
    fun createAsyncHandler(looper: Looper): Handler {
        return Handler.createAsync(looper)
    }

    /**
     * Returns null when READ_PHONE_STATE is missing, below API 28, when the default data
     * subscription has no active info, or on SecurityException. Otherwise it reports whether that
     * SIM is embedded.
     */
    fun isEmbeddedSubscription(context: Context): Boolean? {
        try {
            val permissionState =
                context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
            // The permission is checked before the version, so checkSelfPermission runs on every
            // call.
            if (!permissionState || Build.VERSION.SDK_INT < 28) return null

            val activeSubscriptionInfo =
                (context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager)
                    .getActiveSubscriptionInfo(SubscriptionManager.getDefaultDataSubscriptionId())

            return activeSubscriptionInfo?.isEmbedded
        } catch (e: SecurityException) {
            return null
        }
    }

    /**
     * Both READ_PHONE_STATE and ACCESS_FINE_LOCATION must be granted, or it returns null without
     * querying cells.
     */
    fun getRegisteredLteCellIdentity(context: Context): CellIdentityLte? {
        try {
            val permissionState =
                context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                        context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            if (!permissionState) return null

            val cellInfoList =
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).allCellInfo

            // Picks the first LTE cell marked as registered. If there is none, the result is null.
            val registeredCellInfo =
                cellInfoList.filter { it is CellInfoLte }.firstOrNull { (it as CellInfoLte).isRegistered } as? CellInfoLte

            return registeredCellInfo?.cellIdentity
        } catch (e: SecurityException) {
            return null
        }
    }

    /**
     * The four safe-inset getters give, in pixels, how far content must stay from each edge to
     * avoid the cutout.
     */
    fun getCutoutSafeInsetBottom(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetBottom
    }

    fun getCutoutSafeInsetLeft(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetLeft
    }

    fun getCutoutSafeInsetRight(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetRight
    }

    fun getCutoutSafeInsetTop(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetTop
    }

    fun newAsyncHandler(looper: Looper): Handler {
        return Handler.createAsync(looper)
    }

    /**
     * The Icon getters accept Any and cast it, so a non-Icon argument throws ClassCastException.
     */
    fun getIconResId(icon: Any): Int {
        return (icon as Icon).resId
    }

    fun getIconType(icon: Any): Int {
        return (icon as Icon).type
    }

    fun getIconUri(icon: Any): Uri {
        return (icon as Icon).uri
    }

    fun getIconResPackage(icon: Any): String {
        return (icon as Icon).resPackage
    }

    /**
     * Hides the soft keyboard for the view's window with no flags, then removes focus from the
     * view.
     */
    fun hideKeyboardAndClearFocus(view: View) {
        (view.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    fun getBoundingRects(displayCutout: DisplayCutout): List<Rect> {
        return displayCutout.boundingRects
    }

    fun getTextMetricsParams(textView: AppCompatTextView): PrecomputedText.Params {
        return textView.textMetricsParams
    }

    /**
     * True only when the process name equals the application's package name.
     */
    fun isPackageProcess(context: Context): Boolean {
        return context.applicationInfo.packageName == run {
            if (Build.VERSION.SDK_INT >= 28) {
                // On API 28 and later, the platform name is returned from the run block directly.
                return@run Application.getProcessName()
            }

            // Earlier versions scan the running processes for this pid. A missing service, no
            // match or any exception gives null, which never equals the package name, so the
            // result is false.
            runCatching {
                val pid = android.os.Process.myPid()
                val manager = context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                manager?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
            }.getOrNull()
        }
    }

    fun isLocationEnabled(locationManager: LocationManager): Boolean {
        return locationManager.isLocationEnabled()
    }

    /**
     * Makes the same comparison as isPackageProcess, but reflection failures are rethrown as
     * RuntimeException instead of giving false.
     */
    fun isMainProcess(application: CountryRadiosApplication): Boolean {
        return (if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName()
        } else try {
            // Unlike getProcessName, the class is loaded with initialization and the method is not
            // made accessible first.
            val declaredMethod = Class.forName("android.app.ActivityThread")
                .getDeclaredMethod("currentProcessName")
            val result = declaredMethod.invoke(null)
            result as String?
        } catch (e: ClassNotFoundException) {
            throw RuntimeException(e)
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(e)
        }) == application.packageName
    }
}
