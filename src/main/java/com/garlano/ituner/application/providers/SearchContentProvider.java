/*
 * Serves search suggestions from a read-only provider. query runs the search API against the local
 * database with the default country, app codename and device locale. Each radio or podcast result
 * becomes one row of a MatrixCursor that uses search-suggestion column names. A row's intent data
 * is "local_search/" plus its type, and its intent data id is the object id, so whoever handles a
 * picked suggestion can tell the kind of item and find it. Insert, update, delete and getType
 * change nothing and return 0 or null.
 */
package com.garlano.ituner.application.providers;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.application.AppSettingsManager;
import com.garlano.ituner.preference.Preferences;
import com.garlano.mytuner.dataprovider.api.API;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.garlano.mytuner.dataprovider.db.objects.Radio;

import java.util.List;

public class SearchContentProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    public static final String DATA_PATH_TYPE_RADIO = "radio";
    public static final String DATA_PATH_TYPE_PODCAST = "podcast";
    public static final String DATA_PATH_SEARCH = "local_search";

    /**
     * suggest_production_year and suggest_duration are declared but never filled, so those cells
     * stay null in every row.
     */
    private static final String[] CURSOR_COLUMNS = {"suggest_text_1",
            "suggest_content_type",
            "suggest_production_year",
            "suggest_result_card_image",
            "suggest_text_2",
            "suggest_duration",
            "suggest_intent_data",
            "suggest_intent_data_id"};


    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor mCursor = new MatrixCursor(CURSOR_COLUMNS);

        DaoSession daoSession = ObfuscatedApplicationBase.instance.getDatabase();

        String countryCode = Preferences.getDefaultCountryCode();
        String appCode = AppSettingsManager.INSTANCE.getAppCodename();

        // Callers must pass the search text as the first selection argument; uri, projection,
        // selection and sortOrder are not used.
        String query = selectionArgs[0];

        // The locale string, for example "en_US", is passed as the language.
        String language = getContext().getResources().getConfiguration().locale.toString();

        // A null result yields an empty cursor that still has all the columns.
        List<UserSelectable> searchResults = API.search(daoSession, query, appCode, countryCode, language);
        if (searchResults != null) {
            for (UserSelectable item : searchResults) {
                String type;

                if (item instanceof Radio) {
                    type = DATA_PATH_TYPE_RADIO;
                } else if (item instanceof Podcast) {
                    type = DATA_PATH_TYPE_PODCAST;
                } else {
                    // Results that are neither Radio nor Podcast get no row.
                    continue;
                }

                MatrixCursor.RowBuilder builder = mCursor.newRow();
                builder.add("suggest_text_1", item.getTitle());
                // The cast on null selects the getSubTitle overload that takes a UserLocation.
                builder.add("suggest_text_2", item.getSubTitle((com.garlano.mytuner.dataprovider.db.objects.UserLocation) null));
                builder.add("suggest_content_type", type);

                // For example, a podcast row gets "local_search/podcast" as its intent data, with
                // its object id beside it.
                builder.add("suggest_intent_data", String.format("%s/%s", DATA_PATH_SEARCH, type));
                builder.add("suggest_intent_data_id", item.getObjectId());

                builder.add("suggest_result_card_image", item.getImageURL());
            }
        }

        return mCursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
