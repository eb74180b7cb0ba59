// Stand-in for the minified name com.facebook.a1: the Facebook SDK's user settings as the app's
// start-up sets them: e automatic app event logging, f advertiser id collection (c the value, d when
// it was set), b whether the settings were loaded; the instance a_3 writes a setting (l) or loads
// them (e()), handing each on to the served FacebookSdk.
package com.facebook;

import java.util.concurrent.atomic.AtomicBoolean;

public final class a1 {
    public static final a1 a_3 = new a1();
    public static final AtomicBoolean b = new AtomicBoolean(false);
    public static final Setting e = new Setting(true);
    public static final Setting f = new Setting(false);

    private a1() {
    }

    /** One user setting: c its value, d when it was set (ms). */
    public static final class Setting {
        final boolean autoLogging;
        public Boolean c;
        public long d;

        Setting(boolean autoLogging) {
            this.autoLogging = autoLogging;
        }
    }

    /** Writes the setting. */
    public void l(Setting setting) {
        if (setting.c == null) {
            return;
        }
        if (setting.autoLogging) {
            FacebookSdk.setAutoLogAppEventsEnabled(setting.c);
        } else {
            FacebookSdk.setAdvertiserIDCollectionEnabled(setting.c);
        }
    }

    /** Loads the settings once, then writes those the app has set. */
    public void e() {
        if (b.compareAndSet(false, true)) {
            l(e);
            l(f);
        }
    }
}
