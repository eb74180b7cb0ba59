/*
 * Holds one song record as public boxed fields; favorite and skipped stay null until set.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import java.io.Serializable;

public final class AppSongEvent implements Serializable {

    public Long id;
    public Long timestamp;
    public Long duration;
    public String title;
    public String artist;
    public String album;
    public Boolean favorite;
    public Boolean skipped;

    public AppSongEvent() {
    }
}
