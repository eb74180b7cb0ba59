/*
 * Collects the package name, app identity, consent flags, foreground state, package version and
 * permission lists into one ClientInfo snapshot.
 */
package com.ixdatra

import android.content.Context
import com.ixdatra.extensions.getPackageInfo
import com.ixdatra.extensions.getCompatVersionCode
import com.ixdatra.lifecycle.ProcessLifecycle
import com.ixdatra.managers.PermissionManager

object ClientInfoReader {

    /**
     * Suspends while the consent state is read. When getPackageInfo returns null, both version and
     * versionName become null.
     */
    suspend fun readClientInfo(context : Context) : ClientInfo {
        val appId = context.packageName
        val appIdentity = AppIdentity.from(context)
        val consentState = ConsentStateReader.readConsentState(context)
        val foreground = ProcessLifecycle.isForeground()
        val framework = appIdentity.framework
        val packageInfo = context.getPackageInfo(0)
        val utm = appIdentity.utm
        val version = packageInfo?.let { getCompatVersionCode(it) }
        val versionName = packageInfo?.versionName
        // The arguments follow the ClientInfo constructor order: PermissionManager.granted fills
        // permissions, and PermissionManager.get fills requestedPermissions.
        return ClientInfo(
            appId,
            consentState,
            foreground,
            framework,
            PermissionManager.granted(context),
            PermissionManager.get(context),
            utm,
            version,
            versionName
        )
    }

}
