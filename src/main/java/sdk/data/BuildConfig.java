package sdk.data;

public final class BuildConfig {

    public static final String LIBRARY_PACKAGE_NAME = "sdk.data";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final int MODEL_VERSION = 20260618;

    public static final int SDK_VERSION = 20260721;

    public static final String HIVE_BASE_URL = "https://api.example";

    public static final String PANEL_PUBLIC_KEY = "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAESnIXuKvqripJSgRV7367FHQiGppvZLMvKqL16wldyUdfrO2NaX4D6R1tlaF9HOxjwG9uTvy/JO43msjZIYIV7Q==";

    public static final String PANEL_ID = "YOUR_PANEL_ID";
}
