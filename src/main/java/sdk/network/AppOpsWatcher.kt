/*
 * Reports once when an app-op for this package becomes usable, meaning the runtime permission is
 * granted and the op mode is MODE_ALLOWED. startWatching registers one AppOpsManager listener per
 * op and stores it in listeners. Each change callback runs checkAndNotify, which on the first
 * grant calls onGranted(true), removes the listener and stops watching. grantedOps records ops
 * already reported, so a late callback cannot report the same op twice.
 */
package sdk.network

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process

class AppOpsWatcher(private val context: Context) {

    private val packageName = context.packageName
    private val appOps = context.getSystemService(AppOpsManager::class.java)!!
    private val listeners = mutableMapOf<String, AppOpsManager.OnOpChangedListener>()
    /**
     * add returns false for an op already present, which blocks a second onGranted call.
     */
    private val grantedOps = mutableSetOf<String>()

    fun startWatching(op: String, permission: String, onGranted: (Boolean) -> Unit) {
        // Below API 30 nothing is registered, so onGranted never fires.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        // A repeat call for a watched op is ignored and keeps the first callback.
        if (listeners.containsKey(op)) return

        val listener = AppOpsManager.OnOpChangedListener { changedOp, changedPkg ->
            appOps.checkAndNotify(op, permission, onGranted, changedOp, changedPkg)
        }
        // Stored before registration so checkAndNotify can remove it from within a callback.
        listeners[op] = listener
        appOps.startWatchingMode(op, packageName, listener)
    }

    private fun AppOpsManager.checkAndNotify(
        op: String,
        permission: String,
        onGranted: (Boolean) -> Unit,
        changedOp: String?,
        changedPkg: String?
    ) {
        // Changes for another package or op are ignored, and so are null arguments.
        if (changedPkg != packageName || changedOp != op) return

        val hasPermission = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        val opState = runCatching {
            val uid = Process.myUid()
            // Below Q the op is never treated as granted
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
            unsafeCheckOpNoThrow(op, uid, packageName)
        }.getOrDefault(AppOpsManager.MODE_ERRORED)

        // Granted permission with any mode other than MODE_ALLOWED gives false; onGranted is only
        // ever called with true.
        val granted = hasPermission && opState == AppOpsManager.MODE_ALLOWED

        if (granted && grantedOps.add(op)) {
            onGranted(true)
            // A null from remove skips the stop, and a failing stopWatchingMode is swallowed.
            listeners.remove(op)?.let { runCatching { stopWatchingMode(it) } }
        }
    }
}
