/*
 * Holds one playback record as public boxed fields, each null until set; the session registers its
 * DAO under this class.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import java.io.Serializable;

public final class AppPlaybackEvent implements Serializable {

    public Long id;
    public Long duration;
    public String source;
    public String country;
    public String genre;
    public Boolean online;
    public Long timestamp;
    public String station;
    public Boolean playing;
    public String url;
    public String album;
    public String artist;
    public String songTitle;

    public AppPlaybackEvent() {
    }
}
