package com.garlano.mytuner.dataprovider.db.objects;

import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.greendao.GDAOStream;

import java.util.Date;

/**
 * A station's stream plays kept in the database until the statistics sync sends them: a row of
 * "app_playback_events" a stream that sounded (its time played) or failed (no time), stamped
 * with when it began (s) and where the play was opened from.
 */
public final class AppPlaybackEvent {

    private AppPlaybackEvent() {
    }

    public static long reportStreamSuccess(StreamWrapper wrapper, DaoSession daoSession, String source) {
        return insert(daoSession, wrapper, source, true, null);
    }

    /** The error's message has no column: the row says the stream did not play. */
    public static long reportStreamError(StreamWrapper wrapper, DaoSession daoSession, String errorMessage, String station, String source) {
        return insert(daoSession, wrapper, source, false, station);
    }

    private static long insert(DaoSession daoSession, StreamWrapper wrapper, String source, boolean playing, String station) {
        com.garlano.mytuner.dataprovider.db.greendao.AppPlaybackEvent event =
                new com.garlano.mytuner.dataprovider.db.greendao.AppPlaybackEvent();
        Date start = wrapper.getStartDate() != null ? wrapper.getStartDate() : new Date();
        Date played = wrapper.getPlayDate();
        event.timestamp = start.getTime() / 1000L;
        event.duration = playing && played != null ? (System.currentTimeMillis() - played.getTime()) / 1000L : 0L;
        event.playing = playing;
        event.source = source;
        event.url = wrapper.getUrl().getUrl();
        if (station == null) {
            // The station of a stream row is its radio.
            GDAOStream stream = (GDAOStream) daoSession.streamDao.o(wrapper.getId());
            station = stream == null || stream.radioId == null ? null : String.valueOf(stream.radioId);
        }
        event.station = station;
        return daoSession.appPlaybackEventDao.h(event);
    }
}
