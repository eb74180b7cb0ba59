/*
 * Looks up this app's own PackageInfo with the given flags and returns null instead of throwing.
 */
package io.draderia.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class PackageInfoUtils {
    public static final PackageInfo getPackageInfo(Context context, int i) {
        Object result;
        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            result = PackageInfoFetcher.fetchPackageInfo(packageManager, packageName, Integer.valueOf(i));
        } catch (Throwable e) {
            result = new kotlin.o(e);
        }
        return (PackageInfo) (result instanceof kotlin.o ? null : result);
    }
}
