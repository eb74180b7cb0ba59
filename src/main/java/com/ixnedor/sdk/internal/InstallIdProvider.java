package com.ixnedor.sdk.internal;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public final class InstallIdProvider extends ExpiringContextProvider {
    public final SdkPreferences preferences;

    public InstallIdProvider(Context context, SdkPreferences preferences, TaskSchedulers schedulers) {
        // 24 hours is passed to the base class as 86,400,000 ms.
        super(context, TimeUnit.HOURS.toMillis(24));
        this.preferences = preferences;
    }

    @Override
    public final Object load(boolean force) {
        InstallId r = new InstallId();
        String str = null;
        // force skips the stored id, so a fresh one is generated and replaces it.
        if (!force) {
            str = preferences.getString("a83b59c2138cbf65", null);
        }
        if (str == null) {
            this.context.getPackageName();
            String b = Utils.createInstallId(this.context);
            SdkPreferencesEditor editor = preferences.edit();
            editor.remember("a83b59c2138cbf65", b);
            editor.editor.putString("a83b59c2138cbf65", b);
            // apply writes in the background, unlike the synchronous commit used for geoip.
            editor.apply();
            str = b;
        }
        r.value = str;
        return r;
    }

    @Override
    public final Object createEmpty() {
        // The empty result has no value set.
        return new InstallId();
    }
}
