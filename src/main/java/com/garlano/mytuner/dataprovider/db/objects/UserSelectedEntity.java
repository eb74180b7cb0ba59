/*
 * Keeps a table of user selections (favorites, recents and a disabled subtype) keyed by object id
 * and media type, and mirrors podcast and music objects into their own base tables while any
 * selection still refers to them. Creation writes the selection row and then stores the object
 * itself. Deletion removes selection rows first and then drops base rows that no row of any
 * subtype still references. Recents are capped per type by trimming the oldest after each insert.
 * Every create and delete broadcasts a USER_SELECTED_UPDATE event, and the favorite variants also
 * call the remote API.
 */
package com.garlano.mytuner.dataprovider.db.objects;

import android.content.Context;

import com.garlano.mytuner.dataprovider.api.API;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.greendao.GDAOUserSelectedEntity;
import com.garlano.mytuner.dataprovider.db.greendao.GDAOUserSelectedEntityDao;
import com.garlano.mytuner.dataprovider.helpers.EventsHelper;
import com.google.common.collect.Lists;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable-reference wrapper around one greenDAO row; instances come only from convertList, so
 * callers get them through getAll.
 */
public class UserSelectedEntity {
    /**
     * Subtype codes stored in the row's Subtype column; one object can hold rows of several
     * subtypes at once.
     */
    public static final int SUBTYPE_FAVORITE = 0;
    public static final int SUBTYPE_RECENT = 1;
    public static final int SUBTYPE_DISABLED = 2;

    /**
     * Type codes stored in the Type column; an id is only unique together with its type, which is
     * why every query filters on both.
     */
    public static final int TYPE_RADIO = 0;
    public static final int TYPE_PODCAST = 1;
    public static final int TYPE_MUSIC = 2;
    public static final int TYPE_BUNDLED_MUSIC = 3;
    public static final int TYPE_NONE = -1;

    /**
     * Text forms returned by translateTypeIntToString for the matching TYPE_ codes.
     */
    public static final String STR_TYPE_RADIO = "radio";
    public static final String STR_TYPE_PODCAST = "podcast";
    public static final String STR_TYPE_MUSIC = "music";
    public static final String STR_TYPE_BUNDLED_MUSIC = "app_music";

    private final GDAOUserSelectedEntity mDbUserSelectedEntity;

    private UserSelectedEntity(GDAOUserSelectedEntity entity) {
        mDbUserSelectedEntity = entity;
    }

    public long getId() {
        return mDbUserSelectedEntity.getId();
    }

    public void setId(long id) {
        mDbUserSelectedEntity.setId(id);
    }

    public int getType() {
        return mDbUserSelectedEntity.getType();
    }

    public void setType(int type) {
        mDbUserSelectedEntity.setType(type);
    }

    public int getSubtype() {
        return mDbUserSelectedEntity.getSubtype();
    }

    public long getTimestamp() {
        return mDbUserSelectedEntity.getTimestamp();
    }

    public boolean isRadio() {
        return getType() == TYPE_RADIO;
    }

    public boolean isPodcast() {
        return getType() == TYPE_PODCAST;
    }

    public boolean isMusic() {
        return getType() == TYPE_MUSIC;
    }

    public boolean isBundledMusic() {
        return getType() == TYPE_BUNDLED_MUSIC;
    }

    public boolean isRecent() {
        return  getSubtype() == SUBTYPE_RECENT;
    }

    public boolean isFavorite() {
        return getSubtype() == SUBTYPE_FAVORITE;
    }

    /**
     * Loads the referenced object from its base table by id; TYPE_BUNDLED_MUSIC and any other code
     * fall to the default branch and throw an Error.
     */
    public UserSelectable getObject(DaoSession daoSession) {
        switch (getType()) {
            case UserSelectedEntity.TYPE_RADIO:
                return Radio.get(daoSession, getId());
            case UserSelectedEntity.TYPE_PODCAST:
                return Podcast.get(daoSession, getId());
            case UserSelectedEntity.TYPE_MUSIC:
                return Music.get(daoSession, getId());
            default:
                throw new Error("Unsupported type!");
        }
    }

    /**
     * Wraps each non-null row, skipping null entries; a null list passes through as null.
     */
    private static List<UserSelectedEntity> convertList(List<GDAOUserSelectedEntity> dbListObjects) {
        if (dbListObjects == null) {
            return null;
        }

        ArrayList<UserSelectedEntity> apiListObjects = new ArrayList<>();
        for (GDAOUserSelectedEntity item : dbListObjects) {
            if (item != null) {
                apiListObjects.add(new UserSelectedEntity(item));
            }
        }

        return apiListObjects;
    }

    /**
     * The int codes are boxed into an Object array because the IN condition takes objects.
     */
    public static List<UserSelectedEntity> getAll(DaoSession daoSession, int subType, int[] types) {
        Object[] objTypes = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            objTypes[i] = types[i];
        }

        // The query sorts oldest first and the reversed view puts the newest first, so index 0 is
        // the latest selection and the last index the oldest.
        return Lists.reverse(
                convertList(daoSession.getGDAOUserSelectedEntityDao().queryBuilder()
                        .where(GDAOUserSelectedEntityDao.Properties.Subtype.eq(subType))
                        .where(GDAOUserSelectedEntityDao.Properties.Type.in(objTypes))
                        .orderAsc(GDAOUserSelectedEntityDao.Properties.Timestamp)
                        .build().list()));
    }


    /**
     * Runs after selection rows are removed: the base row goes only when no row of any subtype
     * remains for this id and type, so an item that is both favorite and recent keeps its data
     * until both are gone; radio rows are never removed here.
     */
    private static void deleteFromBaseTable(DaoSession daoSession, Long id, int type) {
        if (!isUserSelectedEntity(daoSession, id, type)) {
            switch (type) {
                case TYPE_PODCAST:
                    Podcast.delete(daoSession, id);
                    break;
                case TYPE_MUSIC:
                    Music.delete(daoSession, id);
                    break;
            }
        }
    }


    /**
     * Removes at most one entry per call, the oldest; e.g. with maxLength 9 and ten recents of a
     * type, only the tenth, oldest one is deleted.
     */
    private static void deleteOlder(Context context, DaoSession daoSession, int type, int subType, int maxLength) {
        final List<UserSelectedEntity> items = getAll(daoSession, subType, new int[]{type});


        if (items != null && items.size() > maxLength) {
            // Last element of the newest-first list is the oldest timestamp.
            UserSelectedEntity entityToDelete = items.get(items.size() - 1);
            delete(context, daoSession, entityToDelete.getId(), entityToDelete.getType(), subType);
        }
    }

    /**
     * Only Music and Podcast objects are persisted; a Radio or other UserSelectable is ignored.
     */
    private static void addToBaseTable(DaoSession daoSession, UserSelectable entity) {
        if (entity == null) {
            return;
        }

        if (entity instanceof Music) {
            Music.insertOrReplace(daoSession, (Music) entity);
        } else if (entity instanceof Podcast) {
            Podcast.insertOrReplace(daoSession, (Podcast) entity);
        }
    }


    // DELETE ALL
    public static void deleteAllFavorites(Context context, DaoSession daoSession) {
        deleteAll(context, daoSession, SUBTYPE_FAVORITE);
    }

    public static void deleteAll(Context context, DaoSession daoSession, int type, int subType) {
        QueryBuilder<GDAOUserSelectedEntity> query = daoSession.getGDAOUserSelectedEntityDao().queryBuilder()
                .where(GDAOUserSelectedEntityDao.Properties.Type.eq(type))
                .where(GDAOUserSelectedEntityDao.Properties.Subtype.eq(subType));

        // Rows are read before the bulk delete because afterwards they can no longer be queried to
        // learn which base rows to check.
        List<GDAOUserSelectedEntity> itemsToDelete = query.build().list();
        // Delete main records
        query.buildDelete().executeDeleteWithoutDetachingEntities();
        // Delete items in base table
        for (GDAOUserSelectedEntity current : itemsToDelete) {
            // Must follow the bulk delete, since deleteFromBaseTable keeps the base row while any
            // matching selection row still exists.
            deleteFromBaseTable(daoSession, current.getId(), current.getType());
        }

        EventsHelper.sendEvent(context, "com.garlano.mytuner.events.USER_SELECTED_UPDATE");
    }

    /**
     * Same as the typed overload but covers every type in the subtype.
     */
    public static void deleteAll(Context context, DaoSession daoSession, int subType) {
        QueryBuilder<GDAOUserSelectedEntity> query = daoSession.getGDAOUserSelectedEntityDao().queryBuilder()
                .where(GDAOUserSelectedEntityDao.Properties.Subtype.eq(subType));

        List<GDAOUserSelectedEntity> itemsToDelete = query.build().list();
        // Delete main records
        query.buildDelete().executeDeleteWithoutDetachingEntities();
        // Delete items in base table
        for (GDAOUserSelectedEntity current : itemsToDelete) {
            deleteFromBaseTable(daoSession, current.getId(), current.getType());
        }

        EventsHelper.sendEvent(context, "com.garlano.mytuner.events.USER_SELECTED_UPDATE");
    }


    // DELETE
    public static void delete(Context context, DaoSession daoSession, long id, int type, int subType) {
        // Matches id, type and subtype together, so removing a favorite leaves the recent row of
        // the same object untouched.
        daoSession.getGDAOUserSelectedEntityDao().queryBuilder()
                .where(GDAOUserSelectedEntityDao.Properties.Id.eq(id))
                .where(GDAOUserSelectedEntityDao.Properties.Type.eq(type))
                .where(GDAOUserSelectedEntityDao.Properties.Subtype.eq(subType))
                .buildDelete().executeDeleteWithoutDetachingEntities();

        deleteFromBaseTable(daoSession, id, type);

        EventsHelper.sendEvent(context, "com.garlano.mytuner.events.USER_SELECTED_UPDATE");
    }

    public static void delete(Context context, DaoSession daoSession, UserSelectable entity, int subType) {
        if (entity == null) {
            return;
        }

        delete(context, daoSession, entity.getObjectId(), entity.getSelectedEntityType(), subType);
    }


    // CREATE
    public static boolean isUserSelectedEntity(DaoSession daoSession, UserSelectable entity, int subType) {
        return entity != null && isUserSelectedEntity(daoSession, entity.getObjectId(), entity.getSelectedEntityType(), subType);
    }

    /**
     * True when a row exists with exactly this id, type and subtype.
     */
    public static boolean isUserSelectedEntity(DaoSession daoSession, long id, int type, int subType) {
        return daoSession.getGDAOUserSelectedEntityDao().queryBuilder().where(
                        GDAOUserSelectedEntityDao.Properties.Id.eq(id),
                        GDAOUserSelectedEntityDao.Properties.Type.eq(type),
                        GDAOUserSelectedEntityDao.Properties.Subtype.eq(subType))
                .buildCount().count() > 0;
    }

    /**
     * Ignores subtype: true if the object is selected in any list, which is what decides whether
     * its base row may be removed.
     */
    public static boolean isUserSelectedEntity(DaoSession daoSession, long id, int type) {
        return daoSession.getGDAOUserSelectedEntityDao().queryBuilder().where(
                        GDAOUserSelectedEntityDao.Properties.Id.eq(id),
                        GDAOUserSelectedEntityDao.Properties.Type.eq(type))
                .buildCount().count() > 0;
    }

    public static void create(Context context, DaoSession daoSession, long id, int type, int subType, long timestamp) {
        GDAOUserSelectedEntity toSave = new GDAOUserSelectedEntity();
        toSave.setId(id);
        toSave.setType(type);
        toSave.setSubtype(subType);
        // A timestamp of 0 means use the current time in seconds.
        toSave.setTimestamp(timestamp == 0 ? getCurrentTimeInSeconds() : timestamp);
        // insertOrReplace overwrites an existing row with the same key instead of failing, so
        // re-adding a recent refreshes its timestamp.
        daoSession.insertOrReplace(toSave);

        EventsHelper.sendEvent(context, "com.garlano.mytuner.events.USER_SELECTED_UPDATE");
    }

    public static void create(Context context, DaoSession daoSession, UserSelectable entity, int subType, long timestamp) {
        if (entity == null) {
            return;
        }

        // The selection row is written and the event sent before the object is stored in its base
        // table.
        create(context, daoSession, entity.getObjectId(), entity.getSelectedEntityType(), subType, timestamp);
        addToBaseTable(daoSession, entity);
    }

    public static void createRecent(Context context, DaoSession daoSession, UserSelectable entity) {
        // Timestamp is always now, so the new entry sorts first and can never be the one trimmed.
        create(context, daoSession, entity, SUBTYPE_RECENT,  getCurrentTimeInSeconds());
        // Keeps at most 9 recents per type; since one is added per call, trimming one is enough to
        // restore the limit.
        deleteOlder(context, daoSession, entity.getSelectedEntityType(), SUBTYPE_RECENT, 9);
    }


    // FAVORITE
    public static void createFavorite(Context context, DaoSession daoSession, UserSelectable entity, long timestamp) {
        create(context, daoSession, entity, SUBTYPE_FAVORITE, timestamp);
    }

    /**
     * The same timestamp is stored locally and sent to the API so both sides record one time.
     */
    public static void createFavoriteAndSync(Context context, DaoSession daoSession, String token, UserSelectable entity) {
        long timestamp = getCurrentTimeInSeconds();
        createFavorite(context, daoSession, entity, timestamp);
        API.addFavorite(daoSession, token, entity, timestamp);
    }

    public static void deleteFavoriteAndSync(Context context, DaoSession daoSession, String token, UserSelectable entity) {
        delete(context, daoSession, entity, SUBTYPE_FAVORITE);
        API.removeFavorite(daoSession, token, entity);
    }


    // RECENT
    public static void removeRecent(Context context, DaoSession daoSession, UserSelectable entity) {
        delete(context, daoSession, entity, SUBTYPE_RECENT);
    }


    // OTHER
    public static boolean isFavorite(DaoSession daoSession, UserSelectable entity) {
        return isUserSelectedEntity(daoSession, entity, SUBTYPE_FAVORITE);
    }

    public static boolean isRecent(DaoSession daoSession, UserSelectable entity) {
        return isUserSelectedEntity(daoSession, entity, SUBTYPE_RECENT);
    }

    /**
     * Returns the new state: true when the entity has just become a favorite, false when it was
     * removed.
     */
    public static boolean toggleAsFavoriteAndSync(Context context, DaoSession daoSession, String token, UserSelectable entity) {
        boolean isFavorite = isFavorite(daoSession, entity);

        if (isFavorite) {
            deleteFavoriteAndSync(context, daoSession, token, entity);
            return false;
        } else {
            createFavoriteAndSync(context, daoSession, token, entity);
            return true;
        }
    }

    /**
     * Counts favorites of every type together.
     */
    public static long getFavoriteCount(DaoSession daoSession) {
        return daoSession.getGDAOUserSelectedEntityDao().queryBuilder()
                .where(GDAOUserSelectedEntityDao.Properties.Subtype.eq(UserSelectedEntity.SUBTYPE_FAVORITE))
                .buildCount().count();
    }


    // UTILS
    private static long getCurrentTimeInSeconds() {
        // Whole seconds since the epoch; milliseconds are dropped by integer division.
        return (System.currentTimeMillis() / 1000);
    }

    public static String translateTypeIntToString(int type) {
        switch (type) {
            case TYPE_RADIO:
                return STR_TYPE_RADIO;
            case TYPE_PODCAST:
                return STR_TYPE_PODCAST;
            case TYPE_MUSIC:
                return STR_TYPE_MUSIC;
            case TYPE_BUNDLED_MUSIC:
                return STR_TYPE_BUNDLED_MUSIC;
        }
        // Reached for TYPE_NONE and any unknown code.
        return null;
    }
}
