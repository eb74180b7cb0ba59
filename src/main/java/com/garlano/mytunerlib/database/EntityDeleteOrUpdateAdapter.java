/*
 * Binds entities to the delete-by-key and update-by-key statements that Room runs for fifteen
 * tables, with one adapter class serving all of them and adapterId choosing the statement. Even
 * ids from 0 to 28 are DELETE statements, and odd ids plus any id above 28 are UPDATE OR ABORT
 * statements. For a given id, createQuery supplies the SQL and bind fills its ? placeholders from
 * the entity in the same column order, so the two switches must always be edited together. Every
 * statement ends in a WHERE on the key column, so bind's last index repeats the key. Nullable
 * fields and absent embedded objects bind NULL, booleans bind 1 or 0, and fields read through
 * .value bind that number.
 */
package com.garlano.mytunerlib.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.callbacks.PlayerSettings;
import com.garlano.mytunerlib.callbacks.SessionState;
import com.garlano.mytunerlib.callbacks.Episode;
import com.garlano.mytunerlib.stats.Checkpoint;
import com.garlano.mytunerlib.catalog.stations.Station;
import com.garlano.mytunerlib.session.Session2;
import com.garlano.mytunerlib.ui.screens.CircuitEntity;
import com.garlano.mytunerlib.ui.toggle.EqualizerEntity;
import com.garlano.mytunerlib.ui.toggle.HomeScreenEntry;
import com.garlano.mytunerlib.ui.screens.widgets.toggle.traffic.TrafficEntity;
import com.garlano.mytunerlib.model.recordings.FileNameEntity;
import com.garlano.mytunerlib.model.PlayerConfig2;
import com.garlano.mytunerlib.model.extra.Recording;
import com.garlano.mytunerlib.model2.BooleanSetting;
import com.garlano.mytunerlib.model.track.CacheConfig;
import com.garlano.mytunerlib.model.track.TrackRecord;
import com.garlano.mytunerlib.model.track.state.TrackState;
import com.garlano.mytunerlib.settings.options.PlaybackOptions;
import com.garlano.mytunerlib.settings.options.TrackItem;
import com.garlano.mytunerlib.cache.settings.CacheSettings;
import com.garlano.mytunerlib.kinds.SuppressEntity;
import com.garlano.mytunerlib.tracking.config.limits.Limits;
import com.garlano.mytunerlib.model.pair.NamePair;
import com.garlano.mytunerlib.model.pair.options.nearby.scan.settings.ScanSettings2;
import com.garlano.mytunerlib.storage.dao.PlaylistEvent;
import com.garlano.mytunerlib.media.MediaItem;
import com.garlano.mytunerlib.media.settings.ads.AdConfig2;
import com.garlano.mytunerlib.player.compat.PlayerAdapter;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q;

/**
 * Room's EntityDeletionOrUpdateAdapter base prepares the string from createQuery, calls bind for
 * each entity and executes the statement, so this subclass only has to supply SQL and placeholder
 * values. Because adapterId is final, the query text and the binding layout stay paired for the
 * adapter's whole life.
 */
public final class EntityDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   // Selects which entity table and statement (delete or update) this adapter handles.
   public final int adapterId;

   /**
    * adapterId is not range-checked. Any value outside 0 to 28 falls through to the default
    * branches, which treat the entity as a SuppressEntity and use the suppress UPDATE statement.
    */
   public EntityDeleteOrUpdateAdapter(RoomDatabase database, int adapterId) {
      super(database);
      this.adapterId = adapterId;
   }

   /**
    * Placeholder indices are 1-based and follow the order of ? marks in the query that createQuery
    * returns for the same adapterId. The entity is cast without a check, so passing the wrong type
    * for the chosen id throws ClassCastException before anything is bound. For example, a Station
    * passed to id 0 fails at the HomeScreenEntry cast.
    */
   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      // Cases come in pairs per table. The even case binds only the key for DELETE, and the
      // following odd case binds every column and then the key again for the UPDATE's WHERE
      // clause.
      switch (this.adapterId) {
         // The DELETE for home_screen has a single placeholder, so only the id is bound.
         case 0:
            statement.bindLong(1, ((HomeScreenEntry) entity).id);
            return;
         // There are seven SET columns and one WHERE placeholder. Index 1 sets the key column to
         // the same id that index 8 matches on, so the row keeps its key.
         case 1: {
            HomeScreenEntry entry = (HomeScreenEntry) entity;
            statement.bindLong(1, entry.id);
            statement.bindLong(2, entry.position);
            String name = entry.name;
            // SQLite needs an explicit NULL for a null String. Each nullable reference field in
            // this method uses this same check.
            if (name == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, name);
            }
            statement.bindLong(4, entry.startTime);
            statement.bindLong(5, entry.endTime);
            // SQLite has no boolean type, so true is stored as 1 and false as 0. Every boolean in
            // this method is bound this way.
            statement.bindLong(6, (long) (entry.enabled ? 1 : 0));
            // The mode is stored as its numeric value rather than its name. This means renaming
            // the constant leaves stored rows readable, but changing its value does not.
            statement.bindLong(7, entry.mode.value);
            statement.bindLong(8, entry.id);
            return;
         }
         // Circuit delete matches on the id alone.
         case 2:
            statement.bindLong(1, ((CircuitEntity) entity).id);
            return;
         // Seven placeholders: six SET columns, then the id again at index 7 for the WHERE clause.
         case 3: {
            CircuitEntity circuit = (CircuitEntity) entity;
            statement.bindLong(1, circuit.id);
            statement.bindLong(2, circuit.order);
            statement.bindLong(3, circuit.level);
            statement.bindLong(4, circuit.status.value);
            String label = circuit.label;
            if (label == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, label);
            }
            String description = circuit.description;
            if (description == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, description);
            }
            statement.bindLong(7, circuit.id);
            return;
         }
         case 4:
            statement.bindLong(1, ((Session2) entity).id);
            return;
         // This sequence update has thirteen placeholders. The key is bound at 1 and again at 13,
         // with twelve columns bound in between.
         case 5: {
            Session2 sequence = (Session2) entity;
            statement.bindLong(1, sequence.id);
            String name = sequence.name;
            if (name == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, name);
            }
            statement.bindLong(3, sequence.timestamp);
            String artist = sequence.artist;
            if (artist == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, artist);
            }
            // Boxed numbers are nullable here, unlike the primitive timestamp and duration fields,
            // so they need a NULL branch. A present Long is unboxed when passed to bindLong.
            Long trackNumber = sequence.trackNumber;
            if (trackNumber == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, trackNumber);
            }
            // intValue() widens to long for bindLong. For example, a year of 2001 is stored as the
            // integer 2001.
            Integer year = sequence.year;
            if (year == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, year.intValue());
            }
            Integer rating = sequence.rating;
            if (rating == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, rating.intValue());
            }
            String album = sequence.album;
            if (album == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, album);
            }
            String genre = sequence.genre;
            if (genre == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, genre);
            }
            statement.bindLong(10, sequence.duration);
            statement.bindLong(11, (long) (sequence.explicit ? 1 : 0));
            statement.bindLong(12, sequence.location.value);
            statement.bindLong(13, sequence.id);
            return;
         }
         case 6:
            statement.bindLong(1, ((TrackItem) entity).trackId);
            return;
         // The TrackItem key is trackId. It is bound at index 1 for the SET list and at index 13
         // for the WHERE clause.
         case 7: {
            TrackItem track = (TrackItem) entity;
            statement.bindLong(1, track.trackId);
            statement.bindLong(2, track.sourceId);
            String title = track.title;
            if (title == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, title);
            }
            String artist = track.artist;
            if (artist == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, artist);
            }
            // In this entity trackNumber is an Integer and year is a Long, while Session2 uses the
            // opposite types. Both still reach bindLong.
            Integer trackNumber = track.trackNumber;
            if (trackNumber == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, trackNumber.intValue());
            }
            String album = track.album;
            if (album == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, album);
            }
            Long year = track.year;
            if (year == null) {
               statement.bindNull(7);
            } else {
               statement.bindLong(7, year);
            }
            statement.bindLong(8, track.durationMs);
            statement.bindLong(9, track.addedAt);
            statement.bindLong(10, (long) (track.explicit ? 1 : 0));
            String url = track.url;
            if (url == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, url);
            }
            statement.bindLong(12, (long) (track.favorite ? 1 : 0));
            statement.bindLong(13, track.trackId);
            return;
         }
         case 8:
            statement.bindLong(1, ((Station) entity).id);
            return;
         // This station update is the widest of the plain entity updates: fourteen SET columns,
         // with the id repeated at index 15.
         case 9: {
            Station station = (Station) entity;
            statement.bindLong(1, station.id);
            String name = station.name;
            if (name == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, name);
            }
            String slug = station.slug;
            if (slug == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, slug);
            }
            String imageUrl = station.imageUrl;
            if (imageUrl == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, imageUrl);
            }
            String streamUrl = station.streamUrl;
            if (streamUrl == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, streamUrl);
            }
            String genre = station.genre;
            if (genre == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, genre);
            }
            String country = station.country;
            if (country == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, country);
            }
            String language = station.language;
            if (language == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, language);
            }
            // listeners, updatedAt and the two flags are primitives and are always bound. Only the
            // String fields can become NULL.
            statement.bindLong(9, station.listeners);
            String website = station.website;
            if (website == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, website);
            }
            statement.bindLong(11, (long) (station.isPlaying ? 1 : 0));
            statement.bindLong(12, (long) (station.isFeatured ? 1 : 0));
            statement.bindLong(13, station.updatedAt);
            String description = station.description;
            if (description == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, description);
            }
            statement.bindLong(15, station.id);
            return;
         }
         case 10:
            statement.bindLong(1, ((Episode) entity).id);
            return;
         // Twelve SET columns, with the id repeated at index 13. latitude and longitude are
         // primitive doubles, while the remaining numeric readings are boxed and nullable.
         case 11: {
            Episode state = (Episode) entity;
            statement.bindLong(1, state.id);
            statement.bindLong(2, state.recordedAt);
            statement.bindLong(3, state.time);
            // Primitive doubles bind directly with no NULL branch. A missing coordinate therefore
            // cannot be stored as NULL through this path.
            statement.bindDouble(4, state.latitude);
            statement.bindDouble(5, state.longitude);
            String address = state.provider;
            if (address == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, address);
            }
            Double rating = state.altitude;
            if (rating == null) {
               statement.bindNull(7);
            } else {
               statement.bindDouble(7, rating);
            }
            // Float values are widened to double before binding. The stored value is the exact
            // double of the float, so 0.1f is stored as 0.10000000149011612 and not as 0.1.
            Float score = state.bearing;
            if (score == null) {
               statement.bindNull(8);
            } else {
               statement.bindDouble(8, score.floatValue());
            }
            Float volume = state.speed;
            if (volume == null) {
               statement.bindNull(9);
            } else {
               statement.bindDouble(9, volume.floatValue());
            }
            Float speed = state.accuracy;
            if (speed == null) {
               statement.bindNull(10);
            } else {
               statement.bindDouble(10, speed.floatValue());
            }
            Float pitch = state.verticalAccuracy;
            if (pitch == null) {
               statement.bindNull(11);
            } else {
               statement.bindDouble(11, pitch.floatValue());
            }
            // The mock flag is a primitive boolean and is always stored as 1 or 0.
            statement.bindLong(12, (long) (state.mock ? 1 : 0));
            statement.bindLong(13, state.id);
            return;
         }
         case 12:
            // TrackRecord's key field is alarmId, so both delete and update match on it.
            statement.bindLong(1, ((TrackRecord) entity).alarmId);
            return;
         // Five placeholders: alarmId, three columns, then alarmId again at index 5 for the WHERE
         // clause.
         case 13: {
            TrackRecord start = (TrackRecord) entity;
            statement.bindLong(1, start.alarmId);
            statement.bindLong(2, start.lastSeen);
            statement.bindLong(3, start.interval);
            statement.bindLong(4, (long) (start.enabled ? 1 : 0));
            statement.bindLong(5, start.alarmId);
            return;
         }
         case 14:
            statement.bindLong(1, ((FileNameEntity) entity).id);
            return;
         // Eight placeholders, with the id at 1 and 8. The status is stored through its numeric
         // value, like the enum-like fields elsewhere in this method.
         case 15: {
            FileNameEntity file = (FileNameEntity) entity;
            statement.bindLong(1, file.id);
            String name = file.name;
            if (name == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, name);
            }
            String description = file.description;
            if (description == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, description);
            }
            String imageUrl = file.imageUrl;
            if (imageUrl == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, imageUrl);
            }
            statement.bindLong(5, file.updatedAt);
            statement.bindLong(6, file.status.value);
            String metadata = file.metadata;
            if (metadata == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, metadata);
            }
            statement.bindLong(8, file.id);
            return;
         }
         case 16:
            statement.bindLong(1, ((Recording) entity).getId());
            return;
         // Recording exposes getters rather than fields. Every value except the title is primitive
         // and always bound, and the id is repeated at index 15 for the WHERE clause.
         case 17: {
            Recording event = (Recording) entity;
            statement.bindLong(1, event.getId());
            String name = event.getTitle();
            if (name == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, name);
            }
            // Latitude, longitude and altitude bind as doubles, and volume, speed and scale bind
            // further down. Bitrate, channels, quality and size bind as longs.
            statement.bindDouble(3, event.getLatitude());
            statement.bindDouble(4, event.getLongitude());
            statement.bindDouble(5, event.getAltitude());
            statement.bindLong(6, event.getStartTime());
            statement.bindLong(7, event.getEndTime());
            statement.bindLong(8, event.getBitrate());
            statement.bindLong(9, event.getChannels());
            statement.bindLong(10, event.getQuality());
            statement.bindDouble(11, event.getVolume());
            statement.bindDouble(12, event.getSpeed());
            statement.bindDouble(13, event.getScale());
            statement.bindLong(14, event.getSizeBytes());
            statement.bindLong(15, event.getId());
            return;
         }
         case 18:
            statement.bindLong(1, ((PlaylistEvent) entity).getId());
            return;
         // Six placeholders. The track list is stored as a single text column at index 3, built
         // from getTracks() with "," as an argument.
         case 19: {
            PlaylistEvent navigation = (PlaylistEvent) entity;
            statement.bindLong(1, navigation.getId());
            statement.bindLong(2, navigation.getPosition());
            // The list is reduced to one String before binding. If that call returns null, index 3
            // is bound as NULL.
            String joinedItems = kotlin.collections.s.n0(navigation.getTracks(), ",", null, null, null, 62);
            if (joinedItems == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, joinedItems);
            }
            statement.bindLong(4, navigation.getStartTime());
            statement.bindLong(5, navigation.getEndTime());
            statement.bindLong(6, navigation.getId());
            return;
         }
         // SessionState's key is its start time, so settings rows are deleted and updated by
         // getStartTime().
         case 20:
            statement.bindLong(1, ((SessionState) entity).getStartTime());
            return;
         // This is the largest statement, with 111 SET columns plus the WHERE key at 112. Each
         // embedded object owns a fixed run of indices: key 3-4, source 5, filter 6-9, sort 10-20,
         // settings 21-44, account 45-58, policy 59-65, limits 66-68, option 69-86, extra 87-90,
         // context 91-104 and owner 105-111. When an embedded object is null, its whole run is
         // nulled so that no placeholder keeps a value from an earlier bind.
         case 21: {
            SessionState settingsEntity = (SessionState) entity;
            statement.bindLong(1, settingsEntity.getStartTime());
            statement.bindLong(2, settingsEntity.getEndTime());
            // A null key pair nulls both of its columns. A present pair can still contribute NULL
            // for either half independently.
            NamePair key = settingsEntity.getKey();
            if (key != null) {
               String first = key.getFirst();
               if (first == null) {
                  statement.bindNull(3);
               } else {
                  statement.bindString(3, first);
               }
               String second = key.getSecond();
               if (second != null) {
                  statement.bindString(4, second);
               } else {
                  statement.bindNull(4);
               }
            } else {
               statement.bindNull(3);
               statement.bindNull(4);
            }
            // A null source stores NULL rather than 0, so a reader can tell "absent" from "false".
            BooleanSetting source = settingsEntity.getSource();
            if (source != null) {
               statement.bindLong(5, (long) (source.source ? 1 : 0));
            } else {
               statement.bindNull(5);
            }
            // The else branch below covers indices 6 through 9, the same four that the non-null
            // branch binds.
            Checkpoint filter = settingsEntity.getFilter();
            if (filter != null) {
               statement.bindLong(6, (long) (filter.enabled ? 1 : 0));
               statement.bindLong(7, filter.value);
               String sortName = filter.sort;
               if (sortName == null) {
                  statement.bindNull(8);
               } else {
                  statement.bindString(8, sortName);
               }
               statement.bindLong(9, filter.duration);
            } else {
               // Binds NULL to the four given indices.
               androidx.car.app.versioning.a.t(statement, 6, 7, 8, 9);
            }
            // The sort config fills eleven columns, 10 to 20, with nine numbers or flags followed
            // by two nullable strings.
            CacheConfig sort = settingsEntity.getSort();
            if (sort != null) {
               statement.bindLong(10, (long) (sort.getEnabled() ? 1 : 0));
               statement.bindLong(11, sort.getMaxAgeMs());
               statement.bindLong(12, sort.getStaleAgeMs());
               statement.bindLong(13, sort.getExpiryMs());
               statement.bindLong(14, sort.getMaxEntries());
               statement.bindLong(15, sort.getSizeLimitBytes());
               statement.bindLong(16, sort.getDiskLimitBytes());
               statement.bindLong(17, sort.getTrimTargetBytes());
               statement.bindLong(18, sort.getPageSize());
               String tags = sort.getExcludedTypes();
               if (tags == null) {
                  statement.bindNull(19);
               } else {
                  statement.bindString(19, tags);
               }
               String save = sort.getCacheKey();
               if (save == null) {
                  statement.bindNull(20);
               } else {
                  statement.bindString(20, save);
               }
            } else {
               // These calls and the three bindNull lines cover 10 through 20, matching the eleven
               // columns bound when sort is present.
               androidx.car.app.versioning.a.t(statement, 10, 11, 12, 13);
               androidx.car.app.versioning.a.t(statement, 14, 15, 16, 17);
               statement.bindNull(18);
               statement.bindNull(19);
               statement.bindNull(20);
            }
            // The settings object fills 24 columns, 21 to 44. Indices 31 and 32 can be NULL even
            // when the object is present, because getPriority and getLastSync are boxed.
            PlayerSettings settings = settingsEntity.getSettings();
            if (settings != null) {
               statement.bindLong(21, (long) (settings.getEnabled() ? 1 : 0));
               statement.bindLong(22, settings.getTimeoutMillis());
               statement.bindLong(23, (long) (settings.getCacheEnabled() ? 1 : 0));
               statement.bindLong(24, settings.getRetryDelay());
               statement.bindLong(25, settings.getPollInterval());
               statement.bindLong(26, settings.getBufferSize());
               statement.bindDouble(27, settings.getVolume());
               statement.bindLong(28, settings.getMaxRetries());
               statement.bindLong(29, settings.getMinDuration());
               statement.bindLong(30, settings.getMaxDuration());
               Integer requestTimeout = settings.getPriority();
               if (requestTimeout == null) {
                  statement.bindNull(31);
               } else {
                  statement.bindLong(31, requestTimeout.intValue());
               }
               Long statisticsExpiration = settings.getLastSync();
               if (statisticsExpiration == null) {
                  statement.bindNull(32);
               } else {
                  statement.bindLong(32, statisticsExpiration);
               }
               statement.bindLong(33, settings.getSyncInterval());
               statement.bindDouble(34, settings.getSpeed());
               statement.bindLong(35, settings.getCacheTtl());
               statement.bindDouble(36, settings.getPitch());
               statement.bindLong(37, settings.getNetworkTimeout());
               statement.bindLong(38, settings.getBatchSize());
               statement.bindLong(39, (long) (settings.getAutoPlay() ? 1 : 0));
               statement.bindLong(40, settings.getStartOffset());
               statement.bindLong(41, settings.getEndOffset());
               statement.bindLong(42, settings.getLevel());
               statement.bindLong(43, settings.getLastUpdated());
               statement.bindLong(44, (long) (settings.getVerbose() ? 1 : 0));
            } else {
               // Six groups of four cover 21 through 44 exactly, the same run the non-null branch
               // binds.
               androidx.car.app.versioning.a.t(statement, 21, 22, 23, 24);
               androidx.car.app.versioning.a.t(statement, 25, 26, 27, 28);
               androidx.car.app.versioning.a.t(statement, 29, 30, 31, 32);
               androidx.car.app.versioning.a.t(statement, 33, 34, 35, 36);
               androidx.car.app.versioning.a.t(statement, 37, 38, 39, 40);
               androidx.car.app.versioning.a.t(statement, 41, 42, 43, 44);
            }
            // The account options fill 45 to 58. Speed is the only double, and the label at 57 is
            // the only nullable column.
            PlaybackOptions account = settingsEntity.getAccount();
            if (account != null) {
               statement.bindLong(45, (long) (account.getAutoPlay() ? 1 : 0));
               statement.bindLong(46, (long) (account.getShuffle() ? 1 : 0));
               statement.bindLong(47, account.getTimeoutMs());
               statement.bindLong(48, (long) (account.getRepeat() ? 1 : 0));
               statement.bindLong(49, account.getBufferMs());
               statement.bindLong(50, account.getStartMs());
               statement.bindLong(51, account.getEndMs());
               statement.bindLong(52, account.getVolume());
               statement.bindLong(53, account.getPositionMs());
               statement.bindLong(54, account.getQuality());
               statement.bindDouble(55, account.getSpeed());
               statement.bindLong(56, account.getDurationMs());
               String label = account.getLabel();
               if (label == null) {
                  statement.bindNull(57);
               } else {
                  statement.bindString(57, label);
               }
               statement.bindLong(58, account.getTtlMs());
            } else {
               // Twelve indices from these three calls, plus 57 and 58 below, null the whole 45 to
               // 58 run.
               androidx.car.app.versioning.a.t(statement, 45, 46, 47, 48);
               androidx.car.app.versioning.a.t(statement, 49, 50, 51, 52);
               androidx.car.app.versioning.a.t(statement, 53, 54, 55, 56);
               statement.bindNull(57);
               statement.bindNull(58);
            }
            // The policy fills 59 to 65 with five flags and two numbers. When it is null, 59-62
            // are covered below and 63-65 are nulled one by one.
            ScanSettings2 policy = settingsEntity.getPolicy();
            if (policy != null) {
               statement.bindLong(59, (long) (policy.enabled ? 1 : 0));
               statement.bindLong(60, policy.delayMillis);
               statement.bindLong(61, (long) (policy.autoStart ? 1 : 0));
               statement.bindLong(62, policy.retryCount);
               statement.bindLong(63, policy.intervalMillis);
               statement.bindLong(64, (long) (policy.ignoreErrors ? 1 : 0));
               statement.bindLong(65, (long) (policy.verbose ? 1 : 0));
            } else {
               androidx.car.app.versioning.a.t(statement, 59, 60, 61, 62);
               statement.bindNull(63);
               statement.bindNull(64);
               statement.bindNull(65);
            }
            // The limits object owns only three columns, 66 to 68, so its else branch nulls them
            // directly.
            TrackState limits = settingsEntity.getLimits();
            if (limits != null) {
               statement.bindLong(66, (long) (limits.enabled ? 1 : 0));
               statement.bindLong(67, limits.start);
               statement.bindLong(68, limits.end);
            } else {
               statement.bindNull(66);
               statement.bindNull(67);
               statement.bindNull(68);
            }
            // The option object fills 69 to 86: eighteen columns, ending with the version string
            // at 86.
            Limits option = settingsEntity.getOption();
            if (option != null) {
               statement.bindLong(69, (long) (option.cacheEnabled ? 1 : 0));
               statement.bindLong(70, option.maxSize);
               statement.bindLong(71, (long) (option.autoClear ? 1 : 0));
               statement.bindLong(72, option.trackInterval);
               statement.bindLong(73, option.updateInterval);
               statement.bindLong(74, option.timeSyncInterval);
               statement.bindLong(75, option.gpsInterval);
               statement.bindLong(76, option.trackTimeout);
               statement.bindLong(77, option.retryAttempts);
               statement.bindLong(78, option.retryTimeout);
               statement.bindLong(79, option.cleanupInterval);
               statement.bindLong(80, option.connectionTimeout);
               statement.bindLong(81, option.shutdownTimeout);
               statement.bindLong(82, option.releaseTimeout);
               statement.bindLong(83, option.maxLogoSize);
               statement.bindLong(84, option.maxProvidersCount);
               statement.bindLong(85, option.maxRecordingsCount);
               String version = option.version;
               if (version == null) {
                  statement.bindNull(86);
               } else {
                  statement.bindString(86, version);
               }
            } else {
               // Sixteen indices from these calls, plus 85 and 86 below, match the eighteen bound
               // when option is present.
               androidx.car.app.versioning.a.t(statement, 69, 70, 71, 72);
               androidx.car.app.versioning.a.t(statement, 73, 74, 75, 76);
               androidx.car.app.versioning.a.t(statement, 77, 78, 79, 80);
               androidx.car.app.versioning.a.t(statement, 81, 82, 83, 84);
               statement.bindNull(85);
               statement.bindNull(86);
            }
            // The extra object's four columns, 87 to 90, are one flag followed by three nullable
            // strings, stored in that order.
            AdConfig2 extra = settingsEntity.getExtra();
            if (extra != null) {
               statement.bindLong(87, (long) (extra.isBlurred ? 1 : 0));
               String isExpired = extra.isExpired;
               if (isExpired == null) {
                  statement.bindNull(88);
               } else {
                  statement.bindString(88, isExpired);
               }
               String title = extra.title;
               if (title == null) {
                  statement.bindNull(89);
               } else {
                  statement.bindString(89, title);
               }
               String subtitle = extra.subtitle;
               if (subtitle == null) {
                  statement.bindNull(90);
               } else {
                  statement.bindString(90, subtitle);
               }
            } else {
               androidx.car.app.versioning.a.t(statement, 87, 88, 89, 90);
            }
            // The context object fills 91 to 104. Gain, fade rate, pitch and tempo bind as
            // doubles, and the rest bind as longs or 1/0 flags.
            PlayerConfig2 context = settingsEntity.getContext();
            if (context != null) {
               statement.bindLong(91, (long) (context.getEnabled() ? 1 : 0));
               statement.bindLong(92, context.getBufferSize());
               statement.bindLong(93, context.getChannels());
               statement.bindLong(94, context.getSampleRate());
               statement.bindLong(95, context.getBitDepth());
               statement.bindDouble(96, context.getGain());
               statement.bindLong(97, context.getTimeoutMs());
               statement.bindLong(98, context.getRetryCount());
               statement.bindDouble(99, context.getFadeRate());
               statement.bindLong(100, (long) (context.getCrossfade() ? 1 : 0));
               statement.bindLong(101, context.getVolumeSteps());
               statement.bindDouble(102, context.getPitch());
               statement.bindDouble(103, context.getTempo());
               statement.bindLong(104, context.getSeekOffset());
            } else {
               // Twelve indices here, plus 103 and 104, null the full context run when it is
               // absent.
               androidx.car.app.versioning.a.t(statement, 91, 92, 93, 94);
               androidx.car.app.versioning.a.t(statement, 95, 96, 97, 98);
               androidx.car.app.versioning.a.t(statement, 99, 100, 101, 102);
               statement.bindNull(103);
               statement.bindNull(104);
            }
            // The owner object fills the last embedded run, 105 to 111. Index 107 can be NULL even
            // when owner is present, because getMaxEntries is boxed.
            CacheSettings owner = settingsEntity.getOwner();
            if (owner != null) {
               statement.bindLong(105, (long) (owner.getEnabled() ? 1 : 0));
               statement.bindLong(106, owner.getRetries());
               Long shuffle = owner.getMaxEntries();
               if (shuffle == null) {
                  statement.bindNull(107);
               } else {
                  statement.bindLong(107, shuffle);
               }
               statement.bindLong(108, owner.getTtl());
               statement.bindLong(109, owner.getPageSize());
               statement.bindDouble(110, owner.getRatio());
               statement.bindLong(111, owner.getLimit());
            } else {
               // Together with 109 to 111 below, this nulls all seven owner columns.
               androidx.car.app.versioning.a.t(statement, 105, 106, 107, 108);
               statement.bindNull(109);
               statement.bindNull(110);
               statement.bindNull(111);
            }
            // The WHERE placeholder is the 112th. If a column is added to the query, this index
            // and every later run must shift with it.
            statement.bindLong(112, settingsEntity.getStartTime());
            return;
         }
         // The dub delete binds the MediaItem id.
         case 22:
            statement.bindLong(1, ((MediaItem) entity).id);
            return;
         // Eight placeholders, with the id repeated at index 8. The entries collection is stored
         // as one text column at 7.
         case 23: {
            MediaItem dub = (MediaItem) entity;
            statement.bindLong(1, dub.id);
            String name = dub.name;
            if (name == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, name);
            }
            statement.bindLong(3, dub.startTime);
            statement.bindLong(4, dub.endTime);
            statement.bindLong(5, (long) (dub.enabled ? 1 : 0));
            statement.bindLong(6, dub.mode.value);
            // A null entries collection stores NULL without calling toJson. Otherwise the entries
            // are first copied into a fresh ArrayList and then passed to PlayerAdapter.toJson, and
            // a null result from that call also becomes NULL.
            String serializedItems = dub.entries == null ? null : PlayerAdapter.toJson(new java.util.ArrayList(dub.entries));
            if (serializedItems == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, serializedItems);
            }
            statement.bindLong(8, dub.id);
            return;
         }
         case 24:
            statement.bindLong(1, ((EqualizerEntity) entity).id);
            return;
         // Ten placeholders, with the id at 1 and 10. The columns mix nullable strings, two
         // numbers, a flag and the onDestroy value at 8.
         case 25: {
            EqualizerEntity equalizer = (EqualizerEntity) entity;
            statement.bindLong(1, equalizer.id);
            String value = equalizer.value;
            if (value == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value);
            }
            statement.bindLong(3, equalizer.access);
            String where = equalizer.where;
            if (where == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, where);
            }
            String start = equalizer.start;
            if (start == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, start);
            }
            statement.bindLong(6, equalizer.status);
            statement.bindLong(7, (long) (equalizer.version ? 1 : 0));
            // This binds the numeric value of onDestroy, not an ordinal.
            statement.bindLong(8, equalizer.onDestroy.value);
            String ip = equalizer.ip;
            if (ip == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, ip);
            }
            statement.bindLong(10, equalizer.id);
            return;
         }
         case 26:
            statement.bindLong(1, ((TrafficEntity) entity).id);
            return;
         // Seven placeholders: the id, five columns including version's numeric value at 6, then
         // the id again for the WHERE clause.
         case 27: {
            TrafficEntity traffic = (TrafficEntity) entity;
            statement.bindLong(1, traffic.id);
            String value = traffic.value;
            if (value == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value);
            }
            statement.bindLong(3, traffic.access);
            statement.bindLong(4, traffic.where);
            statement.bindLong(5, (long) (traffic.status ? 1 : 0));
            statement.bindLong(6, traffic.version.value);
            statement.bindLong(7, traffic.id);
            return;
         }
         // Only id 28 reaches the suppress delete. Every other unmatched id goes to the default
         // branch below.
         case 28:
            statement.bindLong(1, ((SuppressEntity) entity).id);
            return;
         // This handles id 29 and also any larger or negative id. It binds eight placeholders,
         // matching the suppress UPDATE in createQuery's default branch.
         default: {
            SuppressEntity suppress = (SuppressEntity) entity;
            statement.bindLong(1, suppress.id);
            String value = suppress.value;
            if (value == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value);
            }
            statement.bindLong(3, suppress.access);
            statement.bindLong(4, suppress.type.value);
            statement.bindLong(5, suppress.where);
            statement.bindLong(6, (long) (suppress.status ? 1 : 0));
            statement.bindLong(7, suppress.version.value);
            statement.bindLong(8, suppress.id);
            return;
         }
      }
   }

   /**
    * Room's shared-statement base builds the statement from this string and reuses it for later
    * entities. The string therefore depends only on adapterId and never on an entity.
    */
   @Override
   public final String createQuery() {
      // Each case must list its ? marks in exactly the order that the matching bind case uses. A
      // column added here without a matching bind shifts every later value onto the wrong column.
      switch (this.adapterId) {
         case 0:
            // Deletes match on the key column only. When no row has that key, nothing is removed
            // and the adapter reports zero affected rows.
            return "DELETE FROM `home_screen` WHERE `action_alarm_notification_dismiss` = ?";
         case 1:
            // OR ABORT makes a constraint violation abort this statement and roll back its own
            // change, which surfaces as an exception. This applies, for example, when the SET key
            // collides with another row's key.
            return "UPDATE OR ABORT `home_screen` SET `action_alarm_notification_dismiss` = ?,`sans_serif_medium` = ?,`filter_selected_origin` = ?,`genre_id` = ?,`add_event_reminder` = ?,`hardware_model` = ?,`image_id` = ? WHERE `action_alarm_notification_dismiss` = ?";
         case 2:
            return "DELETE FROM `circuit` WHERE `action_alarm_notification_dismiss` = ?";
         case 3:
            return "UPDATE OR ABORT `circuit` SET `action_alarm_notification_dismiss` = ?,`problem` = ?,`add_event_reminder` = ?,`computed` = ?,`team_name` = ?,`stopped` = ? WHERE `action_alarm_notification_dismiss` = ?";
         case 4:
            return "DELETE FROM `sequence` WHERE `action_alarm_notification_dismiss` = ?";
         case 5:
            return "UPDATE OR ABORT `sequence` SET `action_alarm_notification_dismiss` = ?,`filter_selected_origin` = ?,`genre_id` = ?,`identify` = ?,`inserted` = ?,`integrity` = ?,`production` = ?,`retail` = ?,`yesterday` = ?,`add_event_reminder` = ?,`hardware_model` = ?,`image_id` = ? WHERE `action_alarm_notification_dismiss` = ?";
         case 6:
            return "DELETE FROM `store` WHERE `action_alarm_notification_dismiss` = ?";
         case 7:
            return "UPDATE OR ABORT `store` SET `action_alarm_notification_dismiss` = ?,`add_event_reminder` = ?,`bundle` = ?,`delete` = ?,`details` = ?,`dividers` = ?,`item` = ?,`searched` = ?,`external` = ?,`headline` = ?,`started` = ?,`hardware_model` = ? WHERE `action_alarm_notification_dismiss` = ?";
         case 8:
            return "DELETE FROM `countries` WHERE `action_alarm_notification_dismiss` = ?";
         case 9:
            return "UPDATE OR ABORT `countries` SET `action_alarm_notification_dismiss` = ?,`custom_radios` = ?,`artist_display_name` = ?,`extra_calendar_id` = ?,`error_description` = ?,`alarm_start` = ?,`artist_artwork` = ?,`team_name` = ?,`artist_name` = ?,`country_preferences` = ?,`country_station` = ?,`country_type` = ?,`add_event_reminder` = ?,`rate_yes` = ? WHERE `action_alarm_notification_dismiss` = ?";
         case 10:
            return "DELETE FROM `file` WHERE `action_alarm_notification_dismiss` = ?";
         case 11:
            return "UPDATE OR ABORT `file` SET `action_alarm_notification_dismiss` = ?,`add_favorite` = ?,`alarm` = ?,`clicked` = ?,`device` = ?,`dismiss` = ?,`edit` = ?,`enabled` = ?,`format` = ?,`history` = ?,`image` = ?,`hardware_model` = ? WHERE `action_alarm_notification_dismiss` = ?";
         case 12:
            return "DELETE FROM `start` WHERE `action_alarm_notification_dismiss` = ?";
         case 13:
            return "UPDATE OR ABORT `start` SET `action_alarm_notification_dismiss` = ?,`blurred` = ?,`add_event_reminder` = ?,`episode` = ? WHERE `action_alarm_notification_dismiss` = ?";
         case 14:
            return "DELETE FROM `file_name` WHERE `action_alarm_notification_dismiss` = ?";
         case 15:
            return "UPDATE OR ABORT `file_name` SET `action_alarm_notification_dismiss` = ?,`record_date` = ?,`device_type` = ?,`disable_ads` = ?,`add_event_reminder` = ?,`artist` = ?,`custom_rater` = ? WHERE `action_alarm_notification_dismiss` = ?";
         case 16:
            return "DELETE FROM `app_playback_events` WHERE `action_alarm_notification_dismiss` = ?";
         case 17:
            return "UPDATE OR ABORT `app_playback_events` SET `action_alarm_notification_dismiss` = ?,`backups` = ?,`clicked` = ?,`device` = ?,`history` = ?,`alarm` = ?,`add_event_reminder` = ?,`preference_changed` = ?,`play_from_search` = ?,`push_token` = ?,`image` = ?,`display` = ?,`format` = ?,`info` = ? WHERE `action_alarm_notification_dismiss` = ?";
         case 18:
            return "DELETE FROM `navigation` WHERE `action_alarm_notification_dismiss` = ?";
         case 19:
            return "UPDATE OR ABORT `navigation` SET `action_alarm_notification_dismiss` = ?,`changed` = ?,`address` = ?,`burst` = ?,`add_event_reminder` = ? WHERE `action_alarm_notification_dismiss` = ?";
         case 20:
            return "DELETE FROM `settings` WHERE `action_alarm_notification_dismiss` = ?";
         case 21:
            // The column names are grouped by a shared prefix, one prefix per embedded object in
            // SessionState. Their order follows the index runs in bind case 21, ending with the
            // WHERE key as the 112th placeholder.
            return "UPDATE OR ABORT `settings` SET `action_alarm_notification_dismiss` = ?,`add_event_reminder` = ?,`downloaddisable` = ?,`downloadlinks` = ?,`stationsfavorites_timestamp` = ?,`calendarsfavorites_timestamp` = ?,`calendarserror` = ?,`calendarspreference` = ?,`calendarsplayer` = ?,`citiesfavorites_timestamp` = ?,`citiesbirth` = ?,`citiesfailed` = ?,`citiesfilter` = ?,`citiesbirth_city` = ?,`citiesnext` = ?,`citiesoperations` = ?,`citiesprev` = ?,`citiesstartup` = ?,`citiessaw_radios_page` = ?,`citiesappId` = ?,`attributesfavorites_timestamp` = ?,`attributesplayer` = ?,`attributesterms` = ?,`attributesaction` = ?,`attributescounter` = ?,`attributesduration` = ?,`attributesfavorite` = ?,`attributesgenre` = ?,`attributesmedium` = ?,`attributesnetwork` = ?,`attributesnotify` = ?,`attributesplayable` = ?,`attributessearch` = ?,`attributessubscription` = ?,`attributesadded_tracks` = ?,`attributesauto_reverse` = ?,`attributeshome_entertainment` = ?,`attributesplay_by_play` = ?,`attributestango` = ?,`attributesaudio_codec` = ?,`attributesnational_sources` = ?,`attributestempo` = ?,`attributestrue_crime` = ?,`attributesenjoy_yes` = ?,`customfavorites_timestamp` = ?,`customdescription` = ?,`customepisodes` = ?,`customteams` = ?,`customextra` = ?,`customtoggled` = ?,`customindicator` = ?,`customlocale` = ?,`custommusic` = ?,`customoperation` = ?,`customorigin` = ?,`customscreen` = ?,`customuser` = ?,`customorchestral` = ?,`programmingfavorites_timestamp` = ?,`programmingglobal` = ?,`programmingprev_sport` = ?,`programmingmodel` = ?,`programmingsports` = ?,`programmingsummary` = ?,`programmingfulfilled` = ?,`messagefavorites_timestamp` = ?,`messagedisconnected` = ?,`messagereminder` = ?,`awardfavorites_timestamp` = ?,`awardsolutions` = ?,`awardsuite` = ?,`awardbackup_frequency` = ?,`awardcontraption` = ?,`awardcoordinate` = ?,`awardencoding` = ?,`awardevent_type` = ?,`awardjunk_files` = ?,`awardmiles` = ?,`awardperformance` = ?,`awardqueries` = ?,`awardreception` = ?,`awardtarget` = ?,`awardtransition` = ?,`awardtruncation` = ?,`awardsound_analysis` = ?,`awarderror_domain` = ?,`swingfavorites_timestamp` = ?,`swingam_radio` = ?,`swingcharacteristic` = ?,`swinglisten_everywhere` = ?,`circuitfavorites_timestamp` = ?,`circuitclicked` = ?,`circuitdevice` = ?,`circuitdismiss` = ?,`circuitedit` = ?,`circuithistory` = ?,`circuitdomain` = ?,`circuitenabled` = ?,`circuitformat` = ?,`circuitremove` = ?,`circuitimage` = ?,`circuitradios` = ?,`circuittotal` = ?,`circuitduration` = ?,`radios_genresfavorites_timestamp` = ?,`radios_genrescast_started` = ?,`radios_genresburst_changed` = ?,`radios_genresteam_name` = ?,`radios_genresstartup` = ?,`radios_genressans_serif_medium` = ?,`radios_genrestrue_crime` = ? WHERE `action_alarm_notification_dismiss` = ?";
         case 22:
            return "DELETE FROM `dub` WHERE `action_alarm_notification_dismiss` = ?";
         case 23:
            return "UPDATE OR ABORT `dub` SET `action_alarm_notification_dismiss` = ?,`filter_selected_origin` = ?,`genre_id` = ?,`add_event_reminder` = ?,`hardware_model` = ?,`image_id` = ?,`airplay` = ? WHERE `action_alarm_notification_dismiss` = ?";
         case 24:
            return "DELETE FROM `equalizer` WHERE `action_alarm_notification_dismiss` = ?";
         case 25:
            return "UPDATE OR ABORT `equalizer` SET `action_alarm_notification_dismiss` = ?,`filter_selected_origin` = ?,`genre_id` = ?,`artwork` = ?,`ignore` = ?,`add_event_reminder` = ?,`hardware_model` = ?,`image_id` = ?,`share` = ? WHERE `action_alarm_notification_dismiss` = ?";
         case 26:
            return "DELETE FROM `traffic` WHERE `action_alarm_notification_dismiss` = ?";
         case 27:
            return "UPDATE OR ABORT `traffic` SET `action_alarm_notification_dismiss` = ?,`filter_selected_origin` = ?,`genre_id` = ?,`add_event_reminder` = ?,`hardware_model` = ?,`image_id` = ? WHERE `action_alarm_notification_dismiss` = ?";
         case 28:
            return "DELETE FROM `suppress` WHERE `action_alarm_notification_dismiss` = ?";
         // This matches bind's default branch, so ids outside 0 to 28 produce the suppress UPDATE
         // and expect a SuppressEntity.
         default:
            return "UPDATE OR ABORT `suppress` SET `action_alarm_notification_dismiss` = ?,`filter_selected_origin` = ?,`genre_id` = ?,`breach_report` = ?,`add_event_reminder` = ?,`hardware_model` = ?,`image_id` = ? WHERE `action_alarm_notification_dismiss` = ?";
      }
   }

   /**
    * This does the same as the first constructor, with the database typed as the generated
    * TunesDatabase_Impl, which super accepts as a RoomDatabase. Only the database and adapterId
    * are used.
    */
   public EntityDeleteOrUpdateAdapter(q owner, TunesDatabase_Impl database, int adapterId) {
      super(database);
      this.adapterId = adapterId;
   }
}
