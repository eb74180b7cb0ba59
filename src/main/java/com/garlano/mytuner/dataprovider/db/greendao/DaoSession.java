/*
 * Builds and holds one DAO for each of twenty entity classes over a single database handle. The
 * constructor works in three passes: it looks up each DAO class's configuration in the passed map
 * and builds a new configuration from it, constructs each DAO with that configuration and this
 * session, then registers every DAO under an entity class in daoByClass. getDao answers lookups
 * from that map by class and throws on a class that was never registered, while typed getters and
 * public fields expose the DAOs kept in fields. The state and operation DAOs have no field, so
 * after construction getDao is the only way to reach them.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import io.bidmachine.iab.mraid.m0;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.greendao.DaoException;

public final class DaoSession extends org.greenrobot.greendao.AbstractDaoSession {
    /**
     * Maps an entity class to the DAO registered for it; registerDao fills it and getDao reads it,
     * and a second registration for the same class replaces the first, as HashMap.put does.
     */
    public final HashMap daoByClass;
    /**
     * The same handle the constructor passes to super, kept so getDatabase can return it.
     */
    public final m0 database;

    public final GDAOCountryDao countryDao;
    public final GDAOCityDao cityDao;
    public final GDAOGenreDao genreDao;
    public final GDAORadioDao radioDao;
    public final GDAORadioListDao radioListDao;
    public final GDAORadioGenreDao radioGenreDao;
    public final GDAORadioListDetailDao radioListDetailDao;
    public final GDAOPodcastDao podcastDao;
    public final GDAOUserSelectedEntityDao userSelectedEntityDao;
    public final GDAOStreamDao streamDao;
    public final GDAORadioCityDao radioCityDao;
    public final GDAOSettingsDao settingsDao;
    public final GDAOAppUsageEventDao appUsageEventDao;
    public final GDAOAppPlaybackEventDao appPlaybackEventDao;
    public final GDAOAppSongEventDao appSongEventDao;
    public final GDAOAppPodcastEventDao appPodcastEventDao;
    public final GDAOAppVolumeChangeEventDao appVolumeChangeEventDao;
    public final GDAOSongHistoryDao songHistoryDao;


    /**
     * map is looked up once for each of the twenty DAO classes below; each entry is passed to a
     * new configuration object, and a() is called on that new object before its DAO is built.
     */
    public DaoSession(m0 database, Map map) {
        super(database);
        // Created after super returns and before any registerDao call below, each of which would
        // otherwise fail on a null map.
        this.daoByClass = new HashMap();

        this.database = database;


        // Every block follows one pattern: fetch the class's entry from map, build a new
        // configuration from it, then call a() on the new one; the blocks below repeat it for the
        // other nineteen DAO classes.
        org.greenrobot.greendao.internal.a countryDaoConfigBase = (org.greenrobot.greendao.internal.a) map.get(GDAOCountryDao.class);
        org.greenrobot.greendao.internal.a countryDaoConfig = new org.greenrobot.greendao.internal.a(countryDaoConfigBase);
        countryDaoConfig.a();

        org.greenrobot.greendao.internal.a stateDaoConfig_ = (org.greenrobot.greendao.internal.a) map.get(GDAOStateDao.class);
        org.greenrobot.greendao.internal.a stateDaoConfig = new org.greenrobot.greendao.internal.a(stateDaoConfig_);
        stateDaoConfig.a();

        org.greenrobot.greendao.internal.a cityDaoConfigBase = (org.greenrobot.greendao.internal.a) map.get(GDAOCityDao.class);
        org.greenrobot.greendao.internal.a cityDaoConfig = new org.greenrobot.greendao.internal.a(cityDaoConfigBase);
        cityDaoConfig.a();

        org.greenrobot.greendao.internal.a genreDaoConfig_ = (org.greenrobot.greendao.internal.a) map.get(GDAOGenreDao.class);
        org.greenrobot.greendao.internal.a genreDaoConfig = new org.greenrobot.greendao.internal.a(genreDaoConfig_);
        genreDaoConfig.a();

        org.greenrobot.greendao.internal.a streamDaoConfigBase = (org.greenrobot.greendao.internal.a) map.get(GDAOStreamDao.class);
        org.greenrobot.greendao.internal.a streamDaoConfig = new org.greenrobot.greendao.internal.a(streamDaoConfigBase);
        streamDaoConfig.a();

        org.greenrobot.greendao.internal.a radioDaoConfig_ = (org.greenrobot.greendao.internal.a) map.get(GDAORadioDao.class);
        org.greenrobot.greendao.internal.a radioDaoConfig = new org.greenrobot.greendao.internal.a(radioDaoConfig_);
        radioDaoConfig.a();

        org.greenrobot.greendao.internal.a radioCityDaoConfigBase = (org.greenrobot.greendao.internal.a) map.get(GDAORadioCityDao.class);
        org.greenrobot.greendao.internal.a radioCityDaoConfig = new org.greenrobot.greendao.internal.a(radioCityDaoConfigBase);
        radioCityDaoConfig.a();

        org.greenrobot.greendao.internal.a radioGenreDaoConfig_ = (org.greenrobot.greendao.internal.a) map.get(GDAORadioGenreDao.class);
        org.greenrobot.greendao.internal.a radioGenreDaoConfig = new org.greenrobot.greendao.internal.a(radioGenreDaoConfig_);
        radioGenreDaoConfig.a();

        org.greenrobot.greendao.internal.a radioListDaoConfigBase = (org.greenrobot.greendao.internal.a) map.get(GDAORadioListDao.class);
        org.greenrobot.greendao.internal.a radioListDaoConfig = new org.greenrobot.greendao.internal.a(radioListDaoConfigBase);
        radioListDaoConfig.a();

        org.greenrobot.greendao.internal.a radioListDetailDaoConfig_ = (org.greenrobot.greendao.internal.a) map.get(GDAORadioListDetailDao.class);
        org.greenrobot.greendao.internal.a radioListDetailDaoConfig = new org.greenrobot.greendao.internal.a(radioListDetailDaoConfig_);
        radioListDetailDaoConfig.a();

        org.greenrobot.greendao.internal.a podcastDaoConfigBase = (org.greenrobot.greendao.internal.a) map.get(GDAOPodcastDao.class);
        org.greenrobot.greendao.internal.a podcastDaoConfig = new org.greenrobot.greendao.internal.a(podcastDaoConfigBase);
        podcastDaoConfig.a();

        org.greenrobot.greendao.internal.a userSelectedEntityDaoConfig_ = (org.greenrobot.greendao.internal.a) map.get(GDAOUserSelectedEntityDao.class);
        org.greenrobot.greendao.internal.a userSelectedEntityDaoConfig = new org.greenrobot.greendao.internal.a(userSelectedEntityDaoConfig_);
        userSelectedEntityDaoConfig.a();

        org.greenrobot.greendao.internal.a settingsDaoConfig_ = (org.greenrobot.greendao.internal.a) map.get(GDAOSettingsDao.class);
        org.greenrobot.greendao.internal.a settingsDaoConfig = new org.greenrobot.greendao.internal.a(settingsDaoConfig_);
        settingsDaoConfig.a();

        org.greenrobot.greendao.internal.a operationDaoConfig_ = (org.greenrobot.greendao.internal.a) map.get(GDAOOperationDao.class);
        org.greenrobot.greendao.internal.a operationDaoConfig = new org.greenrobot.greendao.internal.a(operationDaoConfig_);
        operationDaoConfig.a();

        org.greenrobot.greendao.internal.a appUsageEventDaoConfig_ = (org.greenrobot.greendao.internal.a) map.get(GDAOAppUsageEventDao.class);
        org.greenrobot.greendao.internal.a appUsageEventDaoConfig = new org.greenrobot.greendao.internal.a(appUsageEventDaoConfig_);
        appUsageEventDaoConfig.a();

        org.greenrobot.greendao.internal.a appPlaybackEventDaoConfig_ = (org.greenrobot.greendao.internal.a) map.get(GDAOAppPlaybackEventDao.class);
        org.greenrobot.greendao.internal.a appPlaybackEventDaoConfig = new org.greenrobot.greendao.internal.a(appPlaybackEventDaoConfig_);
        appPlaybackEventDaoConfig.a();

        org.greenrobot.greendao.internal.a appSongEventDaoConfigBase = (org.greenrobot.greendao.internal.a) map.get(GDAOAppSongEventDao.class);
        org.greenrobot.greendao.internal.a appSongEventDaoConfig = new org.greenrobot.greendao.internal.a(appSongEventDaoConfigBase);
        appSongEventDaoConfig.a();

        org.greenrobot.greendao.internal.a appPodcastEventDaoConfig_ = (org.greenrobot.greendao.internal.a) map.get(GDAOAppPodcastEventDao.class);
        org.greenrobot.greendao.internal.a appPodcastEventDaoConfig = new org.greenrobot.greendao.internal.a(appPodcastEventDaoConfig_);
        appPodcastEventDaoConfig.a();

        org.greenrobot.greendao.internal.a appVolumeEventDaoConfig_ = (org.greenrobot.greendao.internal.a) map.get(GDAOAppVolumeChangeEventDao.class);
        org.greenrobot.greendao.internal.a appVolumeEventDaoConfig = new org.greenrobot.greendao.internal.a(appVolumeEventDaoConfig_);
        appVolumeEventDaoConfig.a();

        // Same pattern as the blocks above, written as one expression.
        org.greenrobot.greendao.internal.a songHistoryDaoConfig = new org.greenrobot.greendao.internal.a(
                (org.greenrobot.greendao.internal.a) map.get(GDAOSongHistoryDao.class));
        songHistoryDaoConfig.a();


        // DAOs are built only once every configuration exists, and each receives this session as
        // its second argument.
        countryDao = new GDAOCountryDao(countryDaoConfig, this);
        // Held only in this local variable, so after the constructor it is reachable only through
        // getDao(State.class).
        GDAOStateDao stateDao = new GDAOStateDao(stateDaoConfig, this);
        cityDao = new GDAOCityDao(cityDaoConfig, this);
        // Only the city and radio DAOs get this session assigned to a daoSession field after
        // construction.
        cityDao.daoSession = this;
        genreDao = new GDAOGenreDao(genreDaoConfig, this);
        streamDao = new GDAOStreamDao(streamDaoConfig, this);
        radioDao = new GDAORadioDao(radioDaoConfig, this);
        radioDao.daoSession = this;
        radioCityDao = new GDAORadioCityDao(radioCityDaoConfig, this);
        radioGenreDao = new GDAORadioGenreDao(radioGenreDaoConfig, this);
        radioListDao = new GDAORadioListDao(radioListDaoConfig, this);
        radioListDetailDao = new GDAORadioListDetailDao(radioListDetailDaoConfig, this);
        podcastDao = new GDAOPodcastDao(podcastDaoConfig, this);
        userSelectedEntityDao = new GDAOUserSelectedEntityDao(userSelectedEntityDaoConfig, this);
        // This local and the ones for the settings, usage and playback DAOs refer to the same
        // objects as the fields and are used only in the registerDao calls below.
        GDAOUserSelectedEntityDao userSelectedEntityDaoRef = userSelectedEntityDao;
        settingsDao = new GDAOSettingsDao(settingsDaoConfig, this);
        GDAOSettingsDao settingsDaoRef = settingsDao;
        // Like the state DAO it has no field; getDao(Operation2.class) is the only way to reach it
        // later.
        GDAOOperationDao operationDao = new GDAOOperationDao(operationDaoConfig, this);
        appUsageEventDao = new GDAOAppUsageEventDao(appUsageEventDaoConfig, this);
        GDAOAppUsageEventDao appUsageEventDaoRef = appUsageEventDao;
        appPlaybackEventDao = new GDAOAppPlaybackEventDao(appPlaybackEventDaoConfig, this);
        GDAOAppPlaybackEventDao appPlaybackEventDaoRef = appPlaybackEventDao;
        appSongEventDao = new GDAOAppSongEventDao(appSongEventDaoConfig, this);
        appPodcastEventDao = new GDAOAppPodcastEventDao(appPodcastEventDaoConfig, this);
        appVolumeChangeEventDao = new GDAOAppVolumeChangeEventDao(appVolumeEventDaoConfig, this);
        songHistoryDao = new GDAOSongHistoryDao(songHistoryDaoConfig, this);



        // Keys are entity classes, not DAO classes, so getDao(AppSongEvent.class) returns
        // appSongEventDao while getDao(GDAOAppSongEventDao.class) throws.
        registerDao(GDAOCountry.class, countryDao);
        registerDao(State.class, stateDao);
        registerDao(GDAOCity.class, cityDao);
        registerDao(Genre.class, genreDao);
        registerDao(GDAOStream.class, streamDao);
        registerDao(GDAORadio.class, radioDao);
        registerDao(GDAORadioCity.class, radioCityDao);
        registerDao(GDAORadioGenre.class, radioGenreDao);
        registerDao(RadioList.class, radioListDao);
        registerDao(GDAORadioListDetail.class, radioListDetailDao);
        registerDao(Podcast2.class, podcastDao);
        registerDao(GDAOUserSelectedEntity.class, userSelectedEntityDaoRef);
        registerDao(Settings2.class, settingsDaoRef);
        registerDao(Operation2.class, operationDao);
        registerDao(AppUsageEvent.class, appUsageEventDaoRef);
        registerDao(AppPlaybackEvent.class, appPlaybackEventDaoRef);
        registerDao(AppSongEvent.class, appSongEventDao);
        registerDao(AppPodcastEvent.class, appPodcastEventDao);
        registerDao(AppVolumeChangeEvent.class, appVolumeChangeEventDao);
        registerDao(SongHistoryEntry.class, songHistoryDao);
    }

    /**
     * Returns the DAO registered for cls; a class with no entry, null included, ends in a
     * DaoException rather than a null return.
     */
    public final org.greenrobot.greendao.a getDao(Class cls) {
        org.greenrobot.greendao.a dao = (org.greenrobot.greendao.a) this.daoByClass.get(cls);
        if (dao != null) {
            return dao;
        }
        // The message is built from the class together with the fixed text.
        throw new DaoException(androidx.constraintlayout.core.widgets.d.m(cls, "No DAO registered for "));
    }

    public final m0 getDatabase() {
        // The same handle that was handed to the constructor.
        return this.database;
    }

    /**
     * Adds or replaces the DAO for cls; the constructor calls it once for each of its twenty
     * entity classes.
     */
    public final void registerDao(Class cls, org.greenrobot.greendao.AbstractDao dao) {
        this.daoByClass.put(cls, dao);
    }

    /**
     * The typed getters return fields directly and cover ten of the eighteen DAO fields; the other
     * eight are read through their public fields or getDao.
     */
    public GDAOCountryDao getGDAOCountryDao() {
        return countryDao;
    }

    public GDAOCityDao getGDAOCityDao() {
        return cityDao;
    }

    public GDAOGenreDao getGDAOGenreDao() {
        return genreDao;
    }

    public GDAORadioDao getGDAORadioDao() {
        return radioDao;
    }

    public GDAORadioCityDao getGDAORadioCityDao() {
        return radioCityDao;
    }

    public GDAORadioGenreDao getGDAORadioGenreDao() {
        return radioGenreDao;
    }

    public GDAORadioListDetailDao getGDAORadioListDetailDao() {
        return radioListDetailDao;
    }

    public GDAOStreamDao getGDAOStreamDao() {
        return streamDao;
    }

    public GDAOPodcastDao getGDAOPodcastDao() {
        return podcastDao;
    }

    public GDAOUserSelectedEntityDao getGDAOUserSelectedEntityDao() {
        return userSelectedEntityDao;
    }
}
