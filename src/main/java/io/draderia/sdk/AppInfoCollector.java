/*
 * Builds a ClientInfo snapshot of the running app from its own package data, its foreground state
 * and whether it asks for fine location; the version fields become null when the package lookup
 * fails.
 */
package io.draderia.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Collects app information for reporting.
 */
public final class AppInfoCollector {
    public static final AppInfoCollector INSTANCE = new AppInfoCollector();

    private AppInfoCollector() {
    }

    public final ClientInfo getAppInfo(Context context) {
        // Flags 0 ask for the basic PackageInfo; a null result here leaves both the version code
        // and the version name null below.
        PackageInfo packageInfo = PackageInfoUtils.getPackageInfo(context, 0);

        AppLifecycleObserver lifecycleObserver = AppLifecycleObserver.INSTANCE;
        ProcessState processState = lifecycleObserver.isInForeground()
                ? ProcessState.FOREGROUND : ProcessState.BACKGROUND;

        return new ClientInfo(
            LocationPermissionProvider.INSTANCE.getLocationPermissionState(context),
            lifecycleObserver.getForegroundSeconds(),
            processState,
            packageInfo != null ? VersionCodeUtils.getVersionCode(packageInfo) : null,
            packageInfo != null ? packageInfo.versionName : null
        );
    }
}
