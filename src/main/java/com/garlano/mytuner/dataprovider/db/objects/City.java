package com.garlano.mytuner.dataprovider.db.objects;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.greendao.GDAOCity;

/** A city of the catalogue, wrapping its database row: where it lies, its state and country. */
public class City {

    private final GDAOCity mDbCity;

    private City(GDAOCity city) {
        mDbCity = city;
    }

    /**
     * The city nearest to the user, by the same weighted distance the station queries use (a
     * longitude degree counts cos² of the latitude); null when there is none.
     */
    @Nullable
    public static City getClosest(@NonNull DaoSession daoSession, @NonNull UserLocation userLocation) {
        double latitude = userLocation.getLatitude();
        double longitude = userLocation.getLongitude();
        double longitudeCos2 = Math.pow(Math.cos(Math.toRadians(latitude)), 2);
        Cursor cursor = daoSession.getDatabase().rawQuery("SELECT id FROM city "
                        + "ORDER BY (?1-latitude) * (?1-latitude) + (?2-longitude) * (?2-longitude) * ?3 ASC LIMIT 1",
                new String[]{String.valueOf(latitude), String.valueOf(longitude), String.valueOf(longitudeCos2)});
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            GDAOCity city = daoSession.getGDAOCityDao().load(cursor.getLong(0));
            return city != null ? new City(city) : null;
        } finally {
            cursor.close();
        }
    }

    public long getId() {
        return mDbCity.getId();
    }

    public String getName() {
        return mDbCity.getName();
    }

    public long getCountry() {
        return mDbCity.getCountry();
    }

    public long getState() {
        return mDbCity.getState();
    }
}
