/*
 * Lists the permissions that the package named in packageName requested and currently holds. It
 * reads the static packageManager and packageName fields, which must be set before the call
 * because neither is null-checked.
 */
package sdk.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;

public final class PermissionCollector {
    public static final PermissionCollector INSTANCE = new PermissionCollector();
    public static Context appContext;
    public static String packageName;
    public static PackageManager packageManager;

    public static ArrayList<String> getGrantedPermissions() {
        ArrayList<String> grantedList = new ArrayList<>();
        try {
            PackageManager pm = packageManager;
            String pkgName = packageName;
            // GET_PERMISSIONS fills requestedPermissions and requestedPermissionsFlags as parallel
            // arrays, flags[i] describing permissions[i]; if either is null the list stays empty.
            PackageInfo info = pm.getPackageInfo(pkgName, PackageManager.GET_PERMISSIONS);
            String[] permissions = info.requestedPermissions;
            int[] flags = info.requestedPermissionsFlags;
            if (permissions != null && flags != null) {
                for (int i = 0; i < permissions.length; i++) {
                    if ((flags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                        grantedList.add(permissions[i]);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // A package that cannot be found yields the single entry UNKNOWN, so a failed lookup
            // differs from a package with no granted permissions.
            grantedList.add("UNKNOWN");
        }
        return grantedList;
    }
}
