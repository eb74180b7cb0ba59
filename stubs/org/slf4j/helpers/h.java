// Stand-in for the minified name org.slf4j.helpers.h: opens the catalogue database session the
// application keeps (handing on to the catalogue's DatabaseManager); B maps the near-me popup's
// location (an enum kept as an int, 1 for the first constant) to the location-permission test
// branch the permission events carry (the same position in the four-constant branch enum); q joins
// the app info answer with the app's version info and ad settings.
package org.slf4j.helpers;

import android.content.Context;

import com.garlano.mytuner.dataprovider.db.DatabaseManager;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;

public final class h {
    private h() {
    }

    /**
     * The app info answer (SyncRepository.sendAppInfo): the answered body together with the app's
     * version info and the ad settings it was asked with, as one value; nothing more is read from it.
     */
    public static Object q(String body, com.garlano.mytunerlib.meta.app.AppVersionInfo info,
            com.garlano.mytunerlib.media.settings.ads.AdConfig2 settings) {
        return new kotlin.Triple<>(body, info, settings);
    }

    public static int B(int popupLocation) {
        return androidx.compose.animation.core.f.g(4)[androidx.compose.animation.core.f.f(popupLocation)];
    }

    /** A new session on the catalogue database (copied from the bundled one on the first start). */
    public static DaoSession p(Context context) {
        return DatabaseManager.INSTANCE.initialize(context);
    }
}
