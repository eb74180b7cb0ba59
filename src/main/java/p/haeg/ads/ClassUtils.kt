package p.haeg.ads

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlin.random.Random

/** Class presence, thread and sampling helpers of the engine. */
object ClassUtils {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun isClassPresent(className: String): Boolean =
        runCatching { Class.forName(className) }.isSuccess

    @JvmStatic
    fun isClassAvailable(className: String): Boolean = isClassPresent(className)

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    @JvmStatic
    fun runOnMainThread(block: () -> Unit) {
        if (isMainThread()) block() else mainHandler.post(block)
    }

    /** True for the share [sample] (0 to 1) of the devices. */
    @JvmStatic
    fun isSampled(sample: Float): Boolean = sample > 0f && Random.nextFloat() < sample

    /** The engine runs only inside the app whose context it was given. */
    @JvmStatic
    fun isPackageAllowed(context: Context?, packageName: String?): Boolean =
        context != null && packageName != null && context.packageName == packageName

    /** True while a process of [packageName] runs in the foreground. */
    @JvmStatic
    fun isAppInForeground(context: Context?, packageName: String?): Boolean {
        val manager = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        return manager.runningAppProcesses.orEmpty().any {
            it.processName == packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }
}
