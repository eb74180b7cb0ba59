/*
 * Finds up to 60 visible radios broadcasting in cities within 20 degrees of the user's current
 * location, nearest first. A raw SQL query over the radio, radios_cities and city tables picks
 * radio ids and builds a label from the city name, adding " - " and the frequency when one is set.
 * Each id is then loaded as a radio entity through one reusable DAO query and paired with its
 * label. When the longitude window crosses the ±180 line, the query splits into two longitude
 * ranges and measures distance the short way round.
 */
package com.garlano.ituner.repositories;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.h0;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.usecases.location.LocationUseCase;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadio;
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioDao;
import com.garlano.mytuner.dataprovider.db.objects.Radio;
import com.garlano.mytuner.dataprovider.db.objects.UserLocation;

import io.bidmachine.iab.mraid.m0;
import io.bidmachine.rendering.internal.meanbackground.q;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.z;

import org.greenrobot.greendao.query.i;
import org.greenrobot.greendao.query.j;

public final class RadioLookup {
    public final h0 appHolder;
    public final UserDataSorter sorter;

    public RadioLookup(h0 appHolder, UserDataSorter sorter) {
        this.appHolder = appHolder;
        this.sorter = sorter;
    }

    /**
     * Returns an empty list when no location is known. Otherwise the result follows the SQL order:
     * closest city first, then the radio's ord column.
     */
    public final List findClosestRadios() {
        UserLocation loc = LocationUseCase.getCurrentLocation();
        if (loc == null) return z.a;

        ObfuscatedApplicationBase.Companion.getClass();
        ObfuscatedApplicationBase appContext = (ObfuscatedApplicationBase.instance != null ? ObfuscatedApplicationBase.instance : null);
        final DaoSession db = appContext.getDatabase();
        SQLiteDatabase sqlite = (SQLiteDatabase) db.database.b;

        // Compute bounding box
        double radiusDeg = 20.0;
        // Latitude is clamped to the poles; for example, a location at 80 gives a range of 60 to
        // 90. Longitude is not clamped here, and a window past ±180 is handled by the branch
        // below.
        double latMax = Math.min(loc.getLatitude() + radiusDeg, 90.0);
        double latMin = Math.max(loc.getLatitude() - radiusDeg, -90.0);
        double lonMin = loc.getLongitude() - radiusDeg;
        double lonMax = loc.getLongitude() + radiusDeg;

        Cursor cursor;
        // Ordering adds the squared latitude difference to the squared longitude difference scaled
        // by cos² of the user's latitude. At latitude 60, cos² is 0.25, so one degree east counts
        // a quarter as much as one degree north. The bounds here are strict, so cities exactly on
        // an edge are left out.
        if (lonMin > -180.0 && lonMax < 180.0) {
            // Normal case: no wraparound
            cursor = sqlite.rawQuery(
                    "SELECT r.id, c.name || CASE WHEN rc.frequency!='' THEN ' - ' || rc.frequency ELSE '' END\n" +
                            "FROM radio r\n" +
                            "INNER JOIN radios_cities rc ON rc.radio=r.id\n" +
                            "INNER JOIN city c ON rc.city=c.id\n" +
                            "WHERE NOT r.hidden\n" +
                            "    AND c.latitude>?1\n" +
                            "    AND c.latitude<?2\n" +
                            "    AND c.longitude>?3\n" +
                            "    AND c.longitude<?4\n" +
                            "ORDER BY (ABS(?5-c.latitude) * ABS(?5-c.latitude)) + (ABS(?6-c.longitude) * ABS(?6-c.longitude)) * ?7 ASC, r.ord ASC\n" +
                            "LIMIT ?8",
                    new String[]{
                            String.valueOf(latMin), String.valueOf(latMax),
                            String.valueOf(Math.max(lonMin, -180.0)), String.valueOf(Math.min(lonMax, 180.0)),
                            String.valueOf(loc.getLatitude()), String.valueOf(loc.getLongitude()), String.valueOf(Math.pow(Math.cos(Math.toRadians(loc.getLatitude())), 2.0)),
                            "60"
                    });
        } else {
            // Wraparound case: longitude spans -180/180, split into two ranges
            double wrapMin = lonMin;
            double wrapMax = lonMax;
            double otherMin;
            double otherMax = 180.0;
            // Window past 180: for example, longitude 170 gives 150 to 190, split into -180 to
            // -170 and 150 to 180.
            if (lonMax > 180.0) {
                wrapMax = lonMax - 360.0;
                otherMin = lonMin;
                wrapMin = -180.0;
            } else if (lonMin < -180.0) {
                otherMin = lonMin + 360.0;
                wrapMin = -180.0;
            } else {
                otherMax = lonMax;
                otherMin = lonMin;
            }
            // Here the longitude difference is min(|d|, 360 − |d|), so a city at -175 seen from
            // 170 is 15 degrees away rather than 345. BETWEEN includes the range ends, unlike the
            // strict bounds of the other branch.
            cursor = sqlite.rawQuery(
                    "SELECT r.id, c.name || CASE WHEN rc.frequency!='' THEN ' - ' || rc.frequency ELSE '' END\n" +
                            "FROM radio r\n" +
                            "INNER JOIN radios_cities rc ON rc.radio=r.id\n" +
                            "INNER JOIN city c ON rc.city=c.id\n" +
                            "WHERE NOT r.hidden\n" +
                            "    AND c.latitude>?1\n" +
                            "    AND c.latitude<?2\n" +
                            "    AND (c.longitude BETWEEN ?3 AND ?4 OR c.longitude BETWEEN ?5 AND ?6) \n" +
                            "ORDER BY (ABS(?7 - c.latitude) * ABS(?7 - c.latitude)) + (MIN(ABS(?8 - c.longitude), 360 - ABS(?8 - c.longitude)) * MIN(ABS(?8 - c.longitude), 360 - ABS(?8 - c.longitude))) * ?9 ASC, r.ord ASC\n" +
                            "LIMIT ?10",
                    new String[]{
                            String.valueOf(latMin), String.valueOf(latMax),
                            String.valueOf(wrapMin), String.valueOf(wrapMax), String.valueOf(otherMin), String.valueOf(otherMax),
                            String.valueOf(loc.getLatitude()), String.valueOf(loc.getLongitude()), String.valueOf(Math.pow(Math.cos(Math.toRadians(loc.getLatitude())), 2.0)),
                            "60"
                    });
        }

        if (cursor == null) throw new RuntimeException("getClosest() radio can't return null!");
        try {
            GDAORadioDao dao = db.radioDao;
            dao.getClass();
            // Built once and reused for every cursor row instead of being rebuilt per row; the
            // loop hands it each row's radio id at index 0 before running it.
            androidx.profileinstaller.a qb = new androidx.profileinstaller.a(dao);
            ((q) qb.b).g(GDAORadioDao.Properties.Id.a(0), new j[0]);
            i query = qb.d();

            // Keeps the SQL order. A radio serving several nearby cities can come back on several
            // rows, each with its own city label.
            LinkedHashSet results = new LinkedHashSet();
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                long radioId = cursor.getLong(0);
                String cityName = cursor.getString(1);
                query.e(0, radioId);
                query.a();
                m0 daoDb = query.a.b;
                Cursor radioCursor = ((SQLiteDatabase) daoDb.b).rawQuery(query.c, query.d);
                GDAORadio entity = (GDAORadio) ((org.greenrobot.greendao.a) query.b.b).q(radioCursor);
                // Ids with no matching radio entity are skipped, so the list can hold fewer than
                // 60 radios.
                if (entity != null) results.add(new Radio(entity, cityName));
            }
            return kotlin.collections.s.O0(results);
        } finally {
            // The outer cursor is closed whether the loop returns or throws.
            cursor.close();
        }
    }
}
