/*
 * Wraps a user-chosen item with a list type, such as favorites or recents, and an optional
 * timestamp, so it can be shown as a navigation entry. Most display getters forward to the wrapped
 * item and fall back to an empty string or zero when it is null. delete removes the item from the
 * list matching its type, and getUniqueId and equals identify an entry by its type and item
 * together.
 */
package com.garlano.ituner.navigation.entities;

import android.content.Context;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.objects.NavigationEntityItem;
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries;
import com.google.common.hash.Hashing;

import java.util.Locale;

public class FavoriteEntityItem implements NavigationEntityItem
{
    public static final String BUNDLE_LIST_TYPE_ARG = "ListType";

    public static final String TYPE_NEAR_ME = "NEAR_ME";
    public static final String TYPE_POPULAR_MYTUNER = "COUNTRY_TOP";
    public static final String TYPE_POPULAR_REGIONALS = "REGIONAL_APP_COUNTRY_TOP";
    public static final String TYPE_RECENTS = "RECENTS";
    public static final String TYPE_FAVORITES = "FAVORITES";

    private final UserSelectable mItem;
    private final String mType;
    private final long mTimestamp;

    private static final long serialVersionUID = 2040322106316298339L;

    public FavoriteEntityItem(UserSelectable item, String type) {
        // Entries built without a timestamp get 0.
        this(item, type, 0);
    }

    public FavoriteEntityItem(UserSelectable item, String type, long timestamp) {
        mItem = item;
        mType = type;
        mTimestamp = timestamp;
    }

    public String getType() {
        return mType;
    }

    public UserSelectable getItem() {
        return mItem;
    }

    public long getObjectId() {
        return mItem.getObjectId();
    }

    public CharSequence getTitle(Context context) {
        if (mItem != null) {
            return mItem.getTitle(context);
        }
        return "";
    }

    public CharSequence getSubTitle(Context context) {
        if (mItem != null) {
            return mItem.getSubTitle(context);
        }
        return "";
    }

    @Override
    public String getImageURL(boolean resize) {
        if (mItem != null) {
            return mItem.getImageURL(resize);
        }
        return "";
    }

    @Override
    public String getImageURL(boolean resize, int size) {
        if (mItem != null) {
            return mItem.getImageURL(resize, size);
        }
        return "";
    }

    @Override
    public String getSearchString() {
        return getTitle(null).toString();
    }

    @Override
    public boolean isEnabled(DaoSession daoSession) {
        // Reports false for every entry, and setEnabled ignores its input, so enabling has no
        // effect on these items.
        return false;
    }

    @Override
    public void setEnabled(Context context, DaoSession daoSession, boolean shouldBeEnabled) {
        // Nothing
    }

    @Override
    public long getRank() {
        if (mItem != null) {
            return mItem.getRank();
        }
        return 0;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void delete(Context context) {

        DaoSession daoSession = ObfuscatedApplicationBase.instance.getDatabase();

        String type = mType;
        // Only the favorites and recents types delete anything; near-me and popular entries fall
        // through and are left untouched.
        switch (type) {

            case TYPE_FAVORITES:
                UserSelectedEntityQueries.INSTANCE.deleteFavoriteAndSync(context, daoSession, mItem);
                break;
            case TYPE_RECENTS:
                UserSelectedEntityQueries.INSTANCE.deleteRecentAndSync(context, daoSession, mItem);
                break;
        }

    }

    public long getUniqueId() {
        // 64bits
        if (mType != null && mItem != null) {
            // Builds a key such as "FAVORITES:<item class name>:42" for a favorite with object id
            // 42, so the same object under two list types gets two different ids.
            String str = String.format(Locale.US, "%s:%s:%d", mType, mItem.getClass().getName(), mItem.getObjectId());
            // asLong keeps only the first eight bytes of the 16-byte MD5 digest, so two distinct
            // keys can, rarely, share an id.
            return Hashing.md5().hashBytes(str.getBytes()).asLong();
        } else {
            // Without a type or an item there is no stable key, so the identity-based hash of this
            // instance is used.
            return (long) hashCode();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FavoriteEntityItem)) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        FavoriteEntityItem other = (FavoriteEntityItem) obj;
        // Two entries are equal only when both type and item are non-null and equal; an entry
        // missing either equals nothing but itself.
        return (mType != null && mType.equals(other.mType)
                && mItem != null && mItem.equals(other.mItem));
    }

}
