/*
 * Holds one podcast playback record as public boxed fields, each null until set, keyed by id.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import java.io.Serializable;

public final class AppPodcastEvent implements Serializable {

    public Long id;
    public Long podcastId;
    public Long episodeId;
    public Long timestamp;
    public String url;
    public String title;
    public Boolean completed;

    public AppPodcastEvent() {
    }
}
