package com.garlano.ituner.media.service2.session.mapping;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;

import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.objects.Playable;

/**
 * Maps a Playable into a command Bundle, built from a
 * {@link android.support.v4.media.MediaMetadataCompat} object.
 *
 * Only when needed, it allows to map it again to the platform objects (Playable) via {@link #toPlayable(Bundle, DaoSession)}
 */

@SuppressWarnings("WeakerAccess")
public class MapActivityToService {

    private static final long OBJECT_DURATION_UNKNOWN = -1L;


    private MapActivityToService() { }


    /**
     * The bundle carries the object id and simple class name so the service can rebuild the
     * Playable with toPlayable; duration is always sent as unknown (-1) from this side.
     */
    public static Bundle toCommandBundle (@NonNull Context context,
                                          @NonNull Playable playable,
                                          @NonNull String analyticsFromString) {
        Bundle b = MapCommon.toMetadata(
                context,
                playable,
                OBJECT_DURATION_UNKNOWN,
                null).getBundle();
        // Added after the metadata bundle is built, so this key lives only in the command bundle,
        // not in metadata.
        b.putString(MapKeys.BUNDLE_EXTRA_ANALYTICS_FROM, analyticsFromString);
        return b;
    }

    public static Playable toPlayable(@NonNull Bundle bundle,
                                      @NonNull DaoSession daoSession) {
        return MapCommon.toPlayable(bundle, daoSession);
    }

}
