package com.garlano.mytuner.dataprovider.db.objects

import com.garlano.mytuner.dataprovider.db.greendao.DaoSession

/**
 * The podcasts the database keeps (those the user made favourites or recents), reached through
 * [Podcast.Queries].
 */
class PodcastQueries {
    fun get(session: DaoSession, podcastId: Long): Podcast? =
        session.podcastDao.load(podcastId)?.let { Podcast(it as com.garlano.mytuner.dataprovider.db.greendao.Podcast2) }

    fun insertOrReplace(session: DaoSession, podcast: Podcast) {
        session.podcastDao.insertOrReplace(podcast.convertToDb())
    }

    fun delete(session: DaoSession, podcastId: Long) {
        session.podcastDao.deleteByKey(podcastId)
    }
}
