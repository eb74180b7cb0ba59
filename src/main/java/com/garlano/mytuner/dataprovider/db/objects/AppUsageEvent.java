package com.garlano.mytuner.dataprovider.db.objects;

import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;

import java.util.Date;

/**
 * App usage events kept in the database: a session's start and end, each a row of
 * "app_usage_events" named by the session id, with the time (ms) as its value.
 */
public final class AppUsageEvent {

    private AppUsageEvent() {
    }

    public static long createSessionStartupEvent(DaoSession daoSession, String sessionId, Date date) {
        return insert(daoSession, sessionId, date, true);
    }

    public static long createSessionEndEvent(DaoSession daoSession, String sessionId, Date date) {
        return insert(daoSession, sessionId, date, false);
    }

    private static long insert(DaoSession daoSession, String sessionId, Date date, boolean isStart) {
        com.garlano.mytuner.dataprovider.db.greendao.AppUsageEvent event =
                new com.garlano.mytuner.dataprovider.db.greendao.AppUsageEvent();
        event.name = sessionId;
        event.value = String.valueOf(date.getTime());
        event.isStart = isStart;
        return daoSession.appUsageEventDao.h(event);
    }
}
