/*
 * Builds the ConfigRequest that pairs this app's package name and its stored "uuid" value with
 * fixed literal fields.
 */
package io.draderia.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Builds SDK identification metadata with the persisted installation UUID.
 */
public final class SdkMetadataProvider {
    public static final SdkMetadataProvider INSTANCE = new SdkMetadataProvider();

    private SdkMetadataProvider() {
    }

    public final ConfigRequest getSdkMetadata(Context context) {
        // The file name is a fixed literal, separate from the package-based file that
        // ConsentPreferences reads; when "uuid" is missing, the fallback comes through
        // DefaultStringSupplier.INSTANCE.
        SharedPreferences sharedPrefs = context.getSharedPreferences("io.draderia.sdk", Context.MODE_PRIVATE);
        String uuid = PreferencesUtils.getString(sharedPrefs, "uuid", DefaultStringSupplier.INSTANCE);

        return new ConfigRequest(
            context.getPackageName(),
                uuid,
            null,
            "1.1.3",
            4,
            null
        );
    }
}
