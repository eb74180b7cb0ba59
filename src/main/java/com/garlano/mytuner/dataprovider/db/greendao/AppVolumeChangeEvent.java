/*
 * Holds one volume change as source with volumes before and after, all nullable.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import java.io.Serializable;

public final class AppVolumeChangeEvent implements Serializable {

    public Long id;
    public String source;
    public Float fromVolume;
    public Float toVolume;

    public AppVolumeChangeEvent() {
    }
}
