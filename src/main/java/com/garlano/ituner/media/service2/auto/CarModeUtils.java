package com.garlano.ituner.media.service2.auto;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Whether the device runs in car UI mode (Android Auto's projection or a car dock): the
 * suggestions notification is not shown there. Written from its caller.
 */
public final class CarModeUtils {
    private CarModeUtils() {}

    public static boolean isCarUiMode(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_CAR;
    }
}
