package io.display.sdk.ads.components;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Helper class for MRAID feature and permission checks.
 */
public final class MraidHelper {

    /**
     * Returns whether this ad is allowed to store pictures on this device.
     *
     * @param context - Context
     * @return boolean whether this ad is allowed to store pictures on this device
     */
    public static boolean isStorePictureSupported(Context context) {
        boolean supported;

        // Called through supports("storePicture"). Both conditions below must hold, and any
        // exception counts as unsupported.
        final String WRITE_EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

        try {
            String externalStorageState = Environment.getExternalStorageState();

            // storage must be mounted and we must have write external storage permission
            supported = Environment.MEDIA_MOUNTED.equals(externalStorageState)
                    && (PackageManager.PERMISSION_GRANTED ==
                    ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE_PERMISSION));
        } catch (Exception e) {
            supported = false;
            // getLocalizedMessage may be null, and Log.e still logs the throwable.
            Log.e("io.display.sdk.mraid", e.getLocalizedMessage(), e);
        }

        return supported;
    }

    /**
     * Returns whether this ad is allowed to access the device's location.
     *
     * @param context - Context
     * @return boolean whether this ad is allowed to access the device's location.
     */
    public static boolean isGPSLocationAccessAvailable(Context context) {
        boolean supported;

        // Only fine location counts. Holding just coarse location reports unsupported.
        final String LOCATION_ACCESS = "android.permission.ACCESS_FINE_LOCATION";

        try {
            int locationAccess = ContextCompat.checkSelfPermission(context,
                    LOCATION_ACCESS);

            // Failures in the permission check are caught below and logged, and the result is
            // false.
            supported = PackageManager.PERMISSION_GRANTED == locationAccess;

        } catch (Exception e) {
            supported = false;
            Log.e("io.display.sdk.mraid", e.getLocalizedMessage(), e);
        }

        return supported;
    }

    /**
     * Inline video needs API level 11, hardware acceleration on the view and all its
     * parents, no software layer anywhere in that chain, and a hardware accelerated window.
     */
    @TargetApi(11)
    public static boolean isInlineVideoAvailable(Activity activity, View wv) {
        // isHardwareAccelerated and getLayerType do not exist below API 11.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return false;
        }

        // Walks from the WebView up through every View ancestor. One failing ancestor is enough to
        // return false.
        do {
            // Check hardware acceleration is enabled.
            if (!wv.isHardwareAccelerated()) return false;

            // A software layer rules out inline video.
            if (bitMaskContainsFlag(wv.getLayerType(), View.LAYER_TYPE_SOFTWARE)) return false;

            //next hierarchal ViewGroup
            if (wv.getParent() instanceof View) {
                // When the parent is not a View, such as the ViewRootImpl at the root, the walk
                // ends and the window is checked.
                wv = (View) wv.getParent();
                continue;
            }

            // Check the window itself is hardware accelerated.
            final Window window = activity.getWindow();
            // The window must also have the hardware-accelerated flag. A null window means
            // unavailable.
            return window != null
                    && bitMaskContainsFlag(window.getAttributes().flags, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } while (true);
    }

    /**
     * Returns true if bitMask has a bit set that can be found in contain
     *
     * @param bitMask a bitmask of flags
     * @param contain flags that should be found in bitmask
     * @return true if bitMask contains at least one of the flags in contain
     */
    private static boolean bitMaskContainsFlag(int bitMask, int contain) {
        // Any overlap counts. For example, a mask of 0b0101 with contain 0b0100 gives true.
        return (bitMask & contain) != 0;
    }
}
