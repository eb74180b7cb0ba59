/*
 * Looks up which package installed the host app and caches the answer for later calls.
 * getInstallerPackage checks the cache first; otherwise it runs resolveInstallerPackage inside
 * withIOContext and stores the result. Failures are logged and cached as null, so the lookup is
 * not retried. Instances come from a ContextSingleton in the companion object.
 */
package io.cloudx.sdk.internal.appinfo

import android.content.Context
import io.cloudx.sdk.CloudXLogger
import io.cloudx.sdk.internal.CXLogger
import io.cloudx.sdk.internal.buildinfo.BuildInfoProvider
import io.cloudx.sdk.internal.util.ContextSingleton
import io.cloudx.sdk.internal.util.withIOContext
import java.util.concurrent.CancellationException

class InstallSourceProvider(
    private val appContext: Context,
    private val buildInfo: BuildInfoProvider,
) {

    @Volatile
    private var cachedInstallerPackage: String? = null

    @Volatile
    private var fetched: Boolean = false

    private val logger: CloudXLogger = CXLogger.forComponent("InstallSourceProvider")

    suspend fun getInstallerPackage(): String? {
        // Once fetched is true, the cached value is returned as is, even when it is null.
        if (fetched) {
            return cachedInstallerPackage
        }

        return withIOContext {
            val value = try {
                resolveInstallerPackage()
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Exception) {
                logger.w("Failed to resolve installer package", e)
                null
            }

            cachedInstallerPackage = value
            // fetched is written after the value, so a caller that sees fetched as true also sees
            // the stored value.
            fetched = true
            value
        }
    }

    private fun resolveInstallerPackage(): String? {
        val pm = appContext.packageManager
        val packageName = appContext.packageName
        // When buildInfo.isAtLeastR() is true, getInstallSourceInfo is used; otherwise the
        // deprecated getInstallerPackageName is used.
        val installerPackage = if (buildInfo.isAtLeastR()) {
            val installSourceInfo = pm.getInstallSourceInfo(packageName)
            installSourceInfo.installingPackageName
        } else {
            @Suppress("DEPRECATION")
            pm.getInstallerPackageName(packageName)
        }
        // An empty or blank name such as " " becomes null.
        return installerPackage?.takeIf { it.isNotBlank() }
    }

    companion object {
        private val singleton = ContextSingleton { InstallSourceProvider(it, BuildInfoProvider()) }
        fun instance(context: Context): InstallSourceProvider {
            return singleton.get(context)
        }
    }
}
