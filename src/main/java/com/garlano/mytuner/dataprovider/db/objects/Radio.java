package com.garlano.mytuner.dataprovider.db.objects;

import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.greendao.GDAOCity;
import com.garlano.mytuner.dataprovider.db.greendao.GDAOCityDao;
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadio;
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioCity;
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioCityDao;
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioDao;
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioGenre;
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioGenreDao;
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioListDetail;
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadioListDetailDao;
import com.garlano.mytuner.dataprovider.db.greendao.GDAOStream;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Wraps one database radio row, plus an optional subtitle that overrides the frequency text, as a
 * playable item. Equality and hashing use only the radio id, so copies with different subtitles
 * count as equal.
 */
public class Radio extends Playable {

    private final GDAORadio mDbRadio;
    private final String mCustomSubtitle;

    private Radio(GDAORadio rw) {
        this(rw, null);
    }

    public Radio(GDAORadio rw, String subtitle) {
        mDbRadio = rw;
        mCustomSubtitle = subtitle;
    }

    /**
     * Returns null for a null input list and drops null rows, so the result may be shorter than
     * the input.
     */
    private static List<Radio> convertList(List<GDAORadio> radios) {
        if (radios == null) return null;

        ArrayList<Radio> temp = new ArrayList<>();

        for (GDAORadio rw : radios) {
            if (rw != null) {
                temp.add(new Radio(rw));
            }
        }

        return temp;
    }

    /**
     * Get the number of radios in list
     * @param listId The radiolist id
     * @param daoSession The DaoSession
     * @return The number of radios
     */
    public static long countForRadioList(@NonNull DaoSession daoSession, long listId) {
        // Counts only radios that are not hidden and that have a detail row in the given list.
        QueryBuilder queryBuilder = daoSession.getGDAORadioDao().queryBuilder();
        queryBuilder.where(GDAORadioDao.Properties.Hidden.eq(false))
                .join(GDAORadioDao.Properties.Id, GDAORadioListDetail.class, GDAORadioListDetailDao.Properties.Radio)
                .where(GDAORadioListDetailDao.Properties.Radio_list.eq(listId));
        return queryBuilder.count();
    }

    /**
     * Returns the radio which has the ID passed as parameter.
     * @param daoSession The DaoSession
     * @param radioId The radio's ID
     * @return The radio
     */
    @Nullable
    public static Radio get(@NonNull DaoSession daoSession, long radioId) {
        GDAORadio r = daoSession.getGDAORadioDao().loadByRowId(radioId);
        return r != null ? new Radio(r) : null;
    }

    /**
     * Returns a list with all the non-hidden radios in DB.
     * @param daoSession The DaoSession
     * @return List with all the radios
     */
    public static List<Radio> getAll(@NonNull DaoSession daoSession) {
        QueryBuilder queryBuilder = daoSession.getGDAORadioDao().queryBuilder();
        queryBuilder.where(GDAORadioDao.Properties.Hidden.eq(false));
        queryBuilder.orderAsc(GDAORadioDao.Properties.Ord);
        return convertList(queryBuilder.list());
    }

    /**
     * Queries in chunks of 100 ids so the IN clause stays small; 250 ids become three queries
     * covering 100, 100 and 50. Ids with no row are absent from the map, and a duplicate id yields
     * one entry.
     */
    public static HashMap<Long, Radio> getAllForIds(@NonNull DaoSession daoSession, @NonNull List<Long> ids) {
        QueryBuilder queryBuilder;
        HashMap<Long, Radio> map = new HashMap<>();
        for (int i = 0; i < ids.size(); i += 100) {
            List<Long> subList = ids.subList(i, Math.min(i + 100, ids.size()));
            queryBuilder = daoSession.getGDAORadioDao().queryBuilder();
            queryBuilder.where(GDAORadioDao.Properties.Id.in(subList.toArray()));
            for (GDAORadio rw : (List<GDAORadio>) queryBuilder.list()) {
                if (rw != null) map.put(rw.getId(), new Radio(rw));
            }
        }
        return map;
    }

    /**
     * Keeps the order of the given ids and skips ids that were not found. A repeated id appears
     * again each time, as the same object.
     */
    public static List<Radio> getAllForIdsSorted(@NonNull DaoSession daoSession, @NonNull List<Long> ids) {
        Map<Long, Radio> radiosMap = getAllForIds(daoSession, ids);

        List<Radio> returnedList = new ArrayList<>(radiosMap.size());
        Radio fetchedRadio;

        for (Long id : ids) {
            fetchedRadio = radiosMap.get(id);

            if (fetchedRadio != null) {
                returnedList.add(fetchedRadio);
            }
        }

        return returnedList;
    }

    /**
     * Returns a radio list with the radios that belong to a specific radiolist.
     * @param daoSession The DaoSession
     * @param radiolistId The radiolist's ID
     * @param limit The maximum number of radios
     * @return List with all the radios
     */
    public static List<Radio> getAllForRadioList(@NonNull DaoSession daoSession, long radiolistId, int limit) {

        // Maps radio id to its rank within this list. The rank replaces the radio's own ord before
        // sorting, so the result follows list rank and not global order.
        LongSparseArray<Long> ordPerRadio = new LongSparseArray<>();
        QueryBuilder queryBuilder4 = daoSession.getGDAORadioListDetailDao().queryBuilder();
        queryBuilder4.where(GDAORadioListDetailDao.Properties.Radio_list.eq(radiolistId));
        Iterator<GDAORadioListDetail> it = queryBuilder4.listIterator();
        GDAORadioListDetail value;
        while (it.hasNext()) {
            value = it.next();
            ordPerRadio.put(value.getRadio(), value.getRank());
        }

        QueryBuilder queryBuilder = daoSession.getGDAORadioDao().queryBuilder();
        queryBuilder.join(GDAORadioDao.Properties.Id, GDAORadioListDetail.class, GDAORadioListDetailDao.Properties.Radio)
                .where(GDAORadioListDetailDao.Properties.Radio_list.eq(radiolistId));

        // A negative limit means no limit. The limit is applied after hidden radios are filtered
        // out and the radios are sorted by list rank.
        Iterator<GDAORadio> radioIT = queryBuilder.listIterator();
        ArrayList<Radio> radios = new ArrayList<>();
        while (radioIT.hasNext()) {
            GDAORadio rw = radioIT.next();
            // Writes the list rank into the row entity, and getOrd then reads it back. A radio
            // with no rank gets a null ord here.
            rw.setOrd(ordPerRadio.get(rw.getId(), null));
            if (rw.getHidden().equals(false)) {
                radios.add(new Radio(rw));
            }
        }

        // Sorts by list rank in memory, because the query itself has no order.
        Collections.sort(radios, new Comparator<Radio>() {
            @Override
            public int compare(Radio o1, Radio o2) {
                return Long.compare(o1.getOrd(), o2.getOrd());
            }
        });

        if (limit >= 0 && radios.size() > limit) {
            return new ArrayList<>(radios.subList(0, limit));
        }

        return radios;
    }

    /**
     * Returns a list with all the radios from a specific state.
     * @param daoSession The DaoSession
     * @param stateId The radio's state
     * @param limit The maximum number of radios
     * @return List with all the radios
     */
    public static List<Radio> getAllForState(@NonNull DaoSession daoSession, long stateId, int limit) {
        QueryBuilder queryBuilder = daoSession.getGDAORadioDao().queryBuilder();
        // Distinct is needed because a radio linked to several cities in the same state would
        // otherwise appear once per city.
        queryBuilder.distinct();
        queryBuilder.where(GDAORadioDao.Properties.Hidden.eq(false));
        queryBuilder.orderAsc(GDAORadioDao.Properties.Ord);
        // Only -1 disables the limit here, unlike getAllForRadioList, which accepts any negative
        // value.
        if (limit != -1) {
            queryBuilder.limit(limit);
        }

        Join join = queryBuilder.join(GDAORadioCity.class, GDAORadioCityDao.Properties.Radio);
        Join join2 = queryBuilder.join(join, GDAORadioCityDao.Properties.City, GDAOCity.class, GDAOCityDao.Properties.Id);
        join2.where(GDAOCityDao.Properties.State.eq(stateId));

        return convertList(queryBuilder.list());
    }

    /**
     * Returns the radio with the given regional slug.
     * @param daoSession The DaoSession
     * @param regionalSlug The radio's slug
     * @return The wanted radio
     */
    @Nullable
    public static Radio getBySlug(@NonNull DaoSession daoSession, @NonNull String regionalSlug) {
        Query query = daoSession.getGDAORadioDao().queryBuilder()
                .where(GDAORadioDao.Properties.Regional_slug.eq(regionalSlug))
                .limit(1)
                .build();
        GDAORadio rw = (GDAORadio) query.unique();
        return (rw != null) ? new Radio(rw) : null;
    }

    /**
     * Returns a list with the N closest radios to a geographical area.
     * @param daoSession The DaoSession
     * @param userLocation Area in the map where the user is located
     * @param limit Maximum number of radios to be returned
     * @return List with N closest radios
     */
    public static List<Radio> getClosest(DaoSession daoSession, @NonNull UserLocation userLocation, int limit) {
        // Builds a 20-degree box around the user. Latitude is clamped to plus or minus 90, and
        // longitude wraps past plus or minus 180; for example 170 gives a max of 190 - 360 = -170.
        double latitude = userLocation.getLatitude();
        double longitude = userLocation.getLongitude();
        double radialOffset = 20d;

        double maxLatitude = Math.min(latitude + radialOffset, 90d);
        double minLatitude = Math.max(latitude - radialOffset, -90d);

        double aux;
        aux = longitude + radialOffset;
        // After a wrap, min is greater than max, so the two longitude filters in the query are
        // joined with OR instead of AND.
        double maxLongitude = aux > 180d ? aux - 360d : aux;
        aux = longitude - radialOffset;
        double minLongitude = aux < -180d ? aux + 360d : aux;
        String longitudeJoin = minLongitude <= maxLongitude ? "AND" : "OR";

        // Cheap approximation to the actual Pythagoras distance
        final double LATITUDE_IMPORTANCE = Math.pow(Math.cos(Math.toRadians(latitude)), 2);

        // Each row is a radio id plus the city name, with " - " and the frequency appended when a
        // frequency is present. Results are sorted by the weighted squared distance, with ties
        // broken by radio ord.
        Cursor cursor = daoSession.getDatabase().rawQuery("SELECT r.id, c.name || CASE WHEN rc.frequency!='' THEN ' - ' || rc.frequency ELSE '' END\n" +
                "FROM radio r\n" +
                "INNER JOIN radios_cities rc ON rc.radio=r.id\n" +
                "INNER JOIN city c ON rc.city=c.id\n" +
                "WHERE NOT r.hidden\n" +
                "    AND c.latitude>?1\n" +
                "    AND c.latitude<?2\n" +
                "    AND (c.longitude>?3\n" +
                "    " + longitudeJoin + " c.longitude<?4)\n" +
                "ORDER BY (ABS(?5-c.latitude) * ABS(?5-c.latitude)) + (ABS(?6-c.longitude) * ABS(?6-c.longitude)) * ?7 ASC, r.ord ASC\n" +
                "LIMIT ?8",
                new String[]{
                        String.valueOf(minLatitude),   // c.latitude>?1
                        String.valueOf(maxLatitude),   // c.latitude<?2

                        String.valueOf(minLongitude),  // c.longitude>?3
                        String.valueOf(maxLongitude),  // c.longitude<?4

                        String.valueOf(latitude),      // (ABS(?5-c.latitude)...
                        String.valueOf(longitude),     // (ABS(?6-c.longitude)...

                        String.valueOf(LATITUDE_IMPORTANCE), // longitude term * ?7
                        String.valueOf(limit)          // LIMIT ?8
                });
        QueryBuilder qb = daoSession.getGDAORadioDao().queryBuilder();
        // Builds the query once and only rebinds the id for each row. The eq(0) value is a
        // placeholder that is overwritten by setParameter.
        Query q = qb.where(GDAORadioDao.Properties.Id.eq(0)).build();
        Long id;
        String customName;
        GDAORadio radioDb;
        cursor.moveToFirst();
        // A radio in several nearby cities yields several cursor rows. Equality by id keeps only
        // the first one, which is the nearest, along with its city subtitle.
        Set<Radio> resultList = new LinkedHashSet<>();
        while (!cursor.isAfterLast()) {
            id = cursor.getLong(0);
            customName = cursor.getString(1);
            q.setParameter(0, id);
            radioDb = (GDAORadio) q.unique();
            if (radioDb != null) {
                resultList.add(new Radio(radioDb, customName));
            }
            cursor.moveToNext();
        }
        cursor.close();


        return new ArrayList<>(resultList);
    }

    private String getImageUrl() {
        return mDbRadio.getImage_url();
    }

    /**
     * Returns a list of radios related to a specific radio.
     * @param daoSession The DaoSession
     * @param idRadio The radio's ID
     * @param idCountry The ID of the country to which the radio belongs
     * @param maxResults The maximum number of returned radios
     * @return List with all the radios
     */
    public static List<Radio> getRelated(@NonNull DaoSession daoSession, long idRadio, long idCountry, int maxResults) {
        // If the radio has no genres, the IN clause is empty and the result is expected to be
        // empty.
        ArrayList<Long> genres = new ArrayList<>();

        QueryBuilder queryBuilder = daoSession.getGDAORadioGenreDao().queryBuilder();
        queryBuilder.where(GDAORadioGenreDao.Properties.Radio.eq(idRadio));

        for (GDAORadioGenre g : (List<GDAORadioGenre>) queryBuilder.list()) {
            genres.add(g.getGenre());
        }

        queryBuilder = daoSession.getGDAORadioDao().queryBuilder();
        // Distinct stops a radio that shares several genres with the given radio from appearing
        // more than once.
        queryBuilder.distinct();
        queryBuilder.where(GDAORadioDao.Properties.Hidden.eq(false),
                GDAORadioDao.Properties.Id.notEq(idRadio),
                GDAORadioDao.Properties.Country.eq(idCountry));

        queryBuilder.orderAsc(GDAORadioDao.Properties.Ord);
        queryBuilder.limit(maxResults);

        queryBuilder
                .join(GDAORadioDao.Properties.Id, GDAORadioGenre.class, GDAORadioGenreDao.Properties.Radio)
                .where(GDAORadioGenreDao.Properties.Genre.in(genres.toArray()));

        return convertList(queryBuilder.list());
    }

    /**
     * Returns a list with the top radios.
     * @param daoSession The DaoSession
     * @param limit The maximum number of radios to be returned
     * @return The top radios list
     */
    public static List<Radio> getTop(@NonNull DaoSession daoSession, int limit) {
        QueryBuilder queryBuilder = daoSession.getGDAORadioDao().queryBuilder();
        queryBuilder.where(GDAORadioDao.Properties.Hidden.eq(false));
        queryBuilder.orderAsc(GDAORadioDao.Properties.Ord);
        queryBuilder.limit(limit);
        return convertList(queryBuilder.list());
    }

    /**
     * Returns a list with the top radios from a specific country.
     * @param daoSession The DaoSession
     * @param countryId The ID of the country from where the radios should belong
     * @param maxRadios The maximum number of radios at the end of the list
     * @return The radio list
     */
    public static List<Radio> getTopForCountry(@NonNull DaoSession daoSession, long countryId, int maxRadios) {
        QueryBuilder queryBuilder = daoSession.getGDAORadioDao().queryBuilder();
        queryBuilder.where(GDAORadioDao.Properties.Country.eq(countryId));
        queryBuilder.where(GDAORadioDao.Properties.Hidden.eq(false));
        queryBuilder.orderAsc(GDAORadioDao.Properties.Ord);

        if (maxRadios != -1) {
            queryBuilder.limit(maxRadios);
        }

        return convertList(queryBuilder.list());
    }

    /**
     * Returns a list with the top radios from the state that is closest to the user's location.
     * @param daoSession The DaoSession
     * @param countryId The ID of the country to where user's location belongs to
     * @param userLocation User's location area in the map
     * @param maxRadios The maximum number of radios to be returned
     * @return The radio list
     */
    public static List<Radio> getTopForNearestState(@NonNull DaoSession daoSession, long countryId, @Nullable UserLocation userLocation, int maxRadios) {
        Country nearestCountry = Country.getById(daoSession, countryId);

        // Falls back to the country's top list when the country is unknown, when it is not split
        // into states, or when there is no location.
        if (nearestCountry == null || !nearestCountry.getUseStates() || userLocation == null) {
            return getTopForCountry(daoSession, countryId, maxRadios);
        }

        City closest = City.getClosest(daoSession, userLocation);

        // The nearest city may lie in another country, and its state would then be wrong for this
        // country.
        if (closest == null || closest.getCountry() != countryId) {
            return getTopForCountry(daoSession, countryId, maxRadios);
        }

        return getAllForState(daoSession, closest.getState(), maxRadios);
    }

    /**
     * Returns a radio given the radio name and the base country.
     * @param daoSession The DaoSession
     * @param subR The title of the radio
     * @param currentCountry The radio's country
     * @return The wanted radio
     */
    @Nullable
    public static Radio searchRadio(DaoSession daoSession, @NonNull String subR, @NonNull Country currentCountry) {
        if (daoSession == null) return null;

        QueryBuilder queryBuilder = daoSession.getGDAORadioDao().queryBuilder();
        queryBuilder.orderAsc(GDAORadioDao.Properties.Ord);
        queryBuilder.limit(1);
        // Every whitespace-separated word must appear in the name, since the where calls are
        // ANDed. Single quotes are removed first, and the first match by ord is returned. Hidden
        // radios are not excluded.
        String[] split = subR.split("\\s+");

        for (String text : split) {
            text = String.format("%%%s%%", text.replace("\'", ""));
            queryBuilder.where(GDAORadioDao.Properties.Country.eq(currentCountry.getId()),
                    GDAORadioDao.Properties.Name.like(text));
        }

        List<Radio> result = convertList(queryBuilder.list());

        return result.isEmpty() ? null : result.get(0);
    }

    @Override
    public boolean equals(Object obj) {
        // Compares ids only and ignores the custom subtitle. This must stay consistent with
        // hashCode.
        return obj instanceof Radio && getId() == ((Radio) obj).getId();
    }

    /** The database row this radio wraps. */
    public GDAORadio getEntity() {
        return mDbRadio;
    }

    public boolean getHidden() {
        return mDbRadio.getHidden();
    }

    public long getId() {
        return mDbRadio.getId();
    }

    public long getCountry() {
        return mDbRadio.getCountry();
    }

    public String getName() {
        return mDbRadio.getName();
    }

    public boolean getHasMetadata() {
        return mDbRadio.getHas_metadata();
    }

    public long getOrd() {
        return mDbRadio.getOrd();
    }

    public boolean getIgnoreMetadata() {
        return mDbRadio.getIgnore_metadata();
    }

    public boolean isStatusUnavailable() {
        return mDbRadio.getStatus().equals("UNAVAILABLE");
    }

    public String getGeolocationCodes() {
        return mDbRadio.getGeolocation_codes();
    }

    @NonNull
    public String getAppLinkRegionalSlug() {
        String regionalImageUrl = mDbRadio.getRegional_slug();
        return regionalImageUrl == null ? "" : regionalImageUrl;
    }

    @NonNull
    @Override
    public String getImageURL() {
        final String imageURL = getImageUrl();
        // Rewrites the image path to the tvos_radios variant. Returns an empty string when there
        // is no URL.
        return imageURL != null ? imageURL.replace("/radios/", "/tvos_radios/") : "";
    }

    @NonNull
    @Override
    public String getMediaID() {
        return "Radio:" + getId();
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public int hashCode() {
        return Long.valueOf(getId()).hashCode();
    }

    @Override
    @NonNull
    public UserSelectedEntity.MediaType getSelectedEntityType() {
        return UserSelectedEntity.MediaType.RADIO;
    }

    @Override
    public long getObjectId() {
        return getId();
    }

    /** Its place in the catalogue's order, the ord that getAll sorts by; 0 where none is stored. */
    @Override
    public long getRank() {
        Long ord = mDbRadio.getOrd();
        return ord != null ? ord : 0;
    }

    @Override
    @NonNull
    public String getSubTitle(@Nullable UserLocation location) {
        // A non-empty subtitle, such as the city and frequency from getClosest, takes precedence
        // over the location-based frequency text.
        if (mCustomSubtitle != null && !mCustomSubtitle.isEmpty()) {
            return mCustomSubtitle;
        }

        return mDbRadio != null ? mDbRadio.getFrequencyDescription(location) : "";
    }

    @NonNull
    @Override
    public String getTitle() {
        return getName();
    }

    @Override
    public List<StreamWrapper> getUrls() {
        // Resets the cached stream list so the streams are reloaded from the database on each
        // call. Query parameters are appended in the stream's stored order.
        mDbRadio.resetGDAOStreamList();
        List<GDAOStream> streams = mDbRadio.getGDAOStreamList();
        List<StreamWrapper> wrappers = new ArrayList<>();
        if (streams != null) {
            for (GDAOStream stream : streams) {
                Uri.Builder uriBuilder = Uri.parse(stream.deObfuscate()).buildUpon();
                for (Map.Entry<String, String> param : stream.getOrderedParamsJson()) {
                    uriBuilder.appendQueryParameter(param.getKey(), param.getValue());
                }
                UrlWrapper uriW = new UrlWrapper(uriBuilder.build().toString());
                wrappers.add(new StreamWrapper(stream.getId(), uriW));
            }
        }

        return wrappers;
    }

    /** Whether the user has this station among the favourites (the app's database). */
    public boolean isFavorite() {
        return com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries.INSTANCE.isFavorite(
                com.garlano.ituner.repositories.UserDataSorter.getDaoSession(), this);
    }
}
