package com.garlano.mytuner.dataprovider.db.greendao;

import java.io.Serializable;

/**
 * One song a radio played while it was listened to: the station, the song's id and text, whether it
 * was heard from its start and whether the stream had started, and its start and end times as the
 * server writes dates.
 */
public final class SongHistoryEntry implements Serializable {

    public Long id;
    public Long radioId;
    public Long songId;
    public String metadataText;
    public Boolean playedFromStart;
    public Boolean streamStarted;
    public String startDate;
    public String endDate;

    public SongHistoryEntry() {
    }
}
