package com.ixdatra.managers

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager.GET_PERMISSIONS
import androidx.annotation.Keep
import com.ixdatra.extensions.getPackageInfo

/**
 * Utility for fetching device permissions.
 *
 * @see [get]
 * @see [granted]
 * @see [denied]
 */

@Keep
public object PermissionManager {

    /**
     * True for any requested permission, granted or not, because get runs without a filter. Also
     * false when package info cannot be read.
     */
    public fun contains(
        context: Context, name: String
    ): Boolean { return get(context).contains(name) }

    public fun get(
        context: Context,
        filter: ((String, Int) -> Boolean)? = null
    ): List<String> { return runCatching {

        // read all requested permissions and flags
        val pi = requireNotNull(context.getPackageInfo(GET_PERMISSIONS))
        // If either array is null, requireNotNull throws, and the caught failure yields an empty
        // list.
        val names = requireNotNull(pi.requestedPermissions)
        val flags = requireNotNull(pi.requestedPermissionsFlags)

        // simply return requested permissions
        if (filter == null) return@runCatching names.toList()

        // apply filter to requested permissions and flags
        val result = mutableListOf<String>()
        // flags is parallel to names, so flags[i] belongs to names[i].
        names.forEachIndexed { i, name ->
            if (filter(name, flags[i]))
            { result.add(name) }
        }

        return@runCatching result

    }.getOrNull() ?: emptyList() }

    /**
     * Infix and binds tighter than !=, so this tests the granted bit.
     */
    public fun granted(
        context: Context
    ): List<String> { return get(context) { _, flags ->

        // include all granted permissions
        PackageInfo.REQUESTED_PERMISSION_GRANTED and flags != 0

    } }

    public fun denied(
        context: Context
    ): List<String> { return get(context) { _, flags ->

        // exclude all granted permissions
        PackageInfo.REQUESTED_PERMISSION_GRANTED and flags == 0

    } }
}
