/*
 * Abstract Room database root. The annotations list seventeen entity classes, schema version 62
 * with schema export on, and the converter classes Room uses for column values; Room's generated
 * subclass supplies the implementation. A static field holds a shared instance beside a dedicated
 * lock object, and instance fields keep helper objects with the database.
 */
package com.garlano.mytunerlib;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.garlano.mytunerlib.callbacks.Episode;
import com.garlano.mytunerlib.callbacks.SessionState;
import com.garlano.mytunerlib.catalog.converters.room.CatalogConverters;
import com.garlano.mytunerlib.catalog.stations.Station;
import com.garlano.mytunerlib.converters.common.json.types.CommonConverters;
import com.garlano.mytunerlib.core.converters.room.CoreConverters;
import com.garlano.mytunerlib.core.PreferenceNavigationStore;
import com.garlano.mytunerlib.model.track.TrackRecord;
import com.garlano.mytunerlib.settings.options.TrackItem;
import com.garlano.mytunerlib.media.MediaItem;
import com.garlano.mytunerlib.model.recordings.FileNameEntity;
import com.garlano.mytunerlib.model.extra.Recording;
import com.garlano.mytunerlib.kinds.SuppressEntity;
import com.garlano.mytunerlib.radio.cell.CellInfo2;
import com.garlano.mytunerlib.cache.prefs.RecordPrefsCache;
import com.garlano.mytunerlib.storage.dao.PlaylistEvent;
import com.garlano.mytunerlib.session.Session2;
import com.garlano.mytunerlib.ui.screens.CircuitEntity;
import com.garlano.mytunerlib.ui.screens.ExceptionEntity;
import com.garlano.mytunerlib.ui.toggle.EqualizerEntity;
import com.garlano.mytunerlib.ui.toggle.HomeScreenEntry;
import com.garlano.mytunerlib.ui.screens.widgets.toggle.traffic.TrafficEntity;

/**
 * Raising version 62 requires a migration or a destructive fallback for existing installs. With
 * exportSchema true, Room writes each version's schema JSON when a schema location is configured
 * for the build.
 */
@TypeConverters({CommonConverters.class, io.valnetra.c.class, CommonConverters.class, CatalogConverters.class,
        CoreConverters.class, CatalogConverters.class, com.google.android.material.shape.e.class})
@Database(
        entities = {Episode.class, Station.class, TrackRecord.class, TrackItem.class,
                ExceptionEntity.class, CellInfo2.class, Session2.class, SuppressEntity.class, EqualizerEntity.class,
                TrafficEntity.class, CircuitEntity.class, HomeScreenEntry.class, SessionState.class, MediaItem.class,
                PlaylistEvent.class, Recording.class, FileNameEntity.class
        }, version = 62, exportSchema = true)
public abstract class TunesDatabase extends RoomDatabase {
    // The field is volatile, so a reference stored by one thread is seen in full by other threads
    // without locking.
    public static volatile TunesDatabase instance;
    // The lock is final and created once when the class loads, so every thread that synchronizes
    // on it uses the same monitor.
    public static final Object instanceLock = new Object();
    public RecordPrefsCache openHelperFactory;
    public PreferenceNavigationStore helper;
    // The user items table: no such table in this database version yet, so it stays null.
    public com.garlano.mytunerlib.database.room.dao.UserItemDao userItemDao;
}
