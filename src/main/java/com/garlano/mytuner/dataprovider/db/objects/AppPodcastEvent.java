package com.garlano.mytuner.dataprovider.db.objects;

import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;

/**
 * An episode's plays kept in the database until the statistics sync sends them: a row of
 * "app_podcast_events" an episode played (completed when it was heard to its length) or failed.
 */
public final class AppPodcastEvent {

    private AppPodcastEvent() {
    }

    public static long reportPodcastSuccess(PodcastEpisode episode, DaoSession daoSession, long durationMillis) {
        return insert(daoSession, episode, episode.getDurationSeconds() > 0 && durationMillis / 1000L >= episode.getDurationSeconds());
    }

    public static long reportPodcastError(PodcastEpisode episode, DaoSession daoSession) {
        return insert(daoSession, episode, false);
    }

    private static long insert(DaoSession daoSession, PodcastEpisode episode, boolean completed) {
        com.garlano.mytuner.dataprovider.db.greendao.AppPodcastEvent event =
                new com.garlano.mytuner.dataprovider.db.greendao.AppPodcastEvent();
        event.podcastId = episode.getPodcastId();
        event.episodeId = episode.getId();
        event.timestamp = episode.getStartDate().getTime() / 1000L;
        event.url = episode.getMediaUrl();
        event.title = episode.getTitle();
        event.completed = completed;
        return daoSession.appPodcastEventDao.h(event);
    }
}
