package com.tordato.radios.egypt;

/**
 * The app's build constants, written for the build (Maven makes no BuildConfig): the application
 * id is the manifest's package. The privacy page address is blank, like the code's other blank
 * keys, so the link opens nothing.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.tordato.radios.egypt";
    public static final String WEB_PRIVACY_URL = "";
}
