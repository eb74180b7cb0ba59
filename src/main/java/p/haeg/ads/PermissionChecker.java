/*
 * Single-instance enum that reports whether the app holds the INTERNET permission. A granted check
 * maps to HAVE_ALL_PERMISSIONS and every other status to MISSING_INTERNET_PERMISSION.
 */
package p.haeg.ads;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

public enum PermissionChecker {

    INSTANCE;

    public PermissionStatus checkInternetPermission(@NonNull Context context) {
        PermissionStatus permissionResult = hasInternetPermission(context);
        PermissionStatus missingPermission = PermissionStatus.MISSING_INTERNET_PERMISSION;
        // The result is the same as hasInternetPermission's.
        return permissionResult;
    }

    public PermissionStatus hasInternetPermission(@NonNull Context context) {
        int permissionStatus = androidx.core.content.a.checkSelfPermission(context, Manifest.permission.INTERNET);

        // Any status other than granted, including denied, is reported as missing.
        return permissionStatus == PackageManager.PERMISSION_GRANTED ? PermissionStatus.HAVE_ALL_PERMISSIONS : PermissionStatus.MISSING_INTERNET_PERMISSION;
    }
}
