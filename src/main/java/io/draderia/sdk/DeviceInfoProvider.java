package io.draderia.sdk;

import android.content.Context;
import android.os.Build;

import java.util.Locale;
import java.util.TimeZone;

public final class DeviceInfoProvider {
    public static final DeviceInfoProvider INSTANCE = new DeviceInfoProvider();

    private DeviceInfoProvider() {}

    /**
     * Returns a snapshot of the current device, locale and time zone.
     */
    public final DeviceInfo2 perform(Context context) {
        // Locale, time zone and context info are read on every call, so a later change shows up on
        // the next snapshot.
        return new DeviceInfo2(Build.BRAND, Locale.getDefault().getCountry(), Build.DEVICE, Locale.getDefault().getLanguage(),
                Build.MANUFACTURER, Build.MODEL, null, Build.VERSION.SDK_INT, Build.VERSION.RELEASE,
                ContextInfoProvider.INSTANCE.read(context), TimeZone.getDefault().getID(), 64, null);
    }
}
