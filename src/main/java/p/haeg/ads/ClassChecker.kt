package p.haeg.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

/** Where the engine runs its work: the main thread, or its one background thread. */
object ClassChecker {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val background = Executors.newSingleThreadExecutor { Thread(it, "MibeFen-engine").apply { isDaemon = true } }

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    @JvmStatic
    fun isAvailable(className: String): Boolean = ClassUtils.isClassPresent(className)

    @JvmStatic
    fun isClassAvailable(className: String): Boolean = ClassUtils.isClassPresent(className)

    @JvmStatic
    fun isClassPresent(className: String): Boolean = ClassUtils.isClassPresent(className)

    @JvmStatic
    fun classExists(className: String): Boolean = ClassUtils.isClassPresent(className)

    @JvmStatic
    fun isSdkPresent(className: String): Boolean = ClassUtils.isClassPresent(className)

    @JvmStatic
    fun isClassLoadable(className: String): Boolean = ClassUtils.isClassPresent(className)

    /** Runs [task] on the main thread: at once when already there. */
    @JvmStatic
    fun execute(task: Runnable) {
        if (isMainThread()) safely(task) else mainHandler.post { safely(task) }
    }

    @JvmStatic
    fun run(task: Runnable) = execute(task)

    @JvmStatic
    fun runOnMainThread(task: Runnable) = execute(task)

    fun backToMain(block: () -> Unit) = execute(Runnable(block))

    @JvmStatic
    fun post(task: Runnable) {
        mainHandler.post { safely(task) }
    }

    @JvmStatic
    fun postSafely(task: Runnable) = post(task)

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        mainHandler.postDelayed({ safely(task) }, delayMillis)
    }

    @JvmStatic
    fun postSafelyDelayed(task: Runnable, delayMillis: Long) = postDelayed(task, delayMillis)

    /**
     * Runs [task] on the UI thread of [activityRef]'s activity; once the activity is gone, on the
     * main thread, unless [onlyWhileShown].
     */
    @JvmStatic
    fun runOnActivity(activityRef: WeakReference<Activity>, task: Runnable, onlyWhileShown: Boolean) {
        val activity = activityRef.get()
        when {
            activity != null -> activity.runOnUiThread { safely(task) }
            !onlyWhileShown -> execute(task)
        }
    }

    @JvmStatic
    fun runInBackground(task: Runnable) {
        background.execute { safely(task) }
    }

    private fun safely(task: Runnable) {
        try {
            task.run()
        } catch (e: Exception) {
            Logger.log(e)
        }
    }
}
